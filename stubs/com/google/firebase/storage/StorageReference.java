// Stand-in for a Firebase Cloud Storage reference: not the real client. putFile copies the bytes of the Uri
// (through the ContentResolver) to <files dir>/storage/<path>; the download URL is that copy's file Uri. The
// Tasks are complete when returned; the served Task library calls their listeners on the main thread.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String part : pathString.split("/")) {
            if (!part.isEmpty()) joined.append(joined.length() > 0 ? "/" : "").append(part);
        }
        return new StorageReference(storage, joined.toString());
    }

    /** The Task's result is the stored copy's file Uri. */
    public Task<Uri> putFile(Uri uri) {
        // The real client returns an UploadTask with a TaskSnapshot result; here a finished Task
        // carries the Uri.
        try {
            File file = file();
            file.getParentFile().mkdirs();
            try (InputStream in = storage.app.getApplicationContext().getContentResolver().openInputStream(uri)) {
                if (in == null) throw new FileNotFoundException("Cannot open " + uri);
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            return Tasks.forResult(Uri.fromFile(file));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** Fails when nothing was uploaded at this path. */
    public Task<Uri> getDownloadUrl() {
        try {
            File file = file();
            if (!file.isFile()) throw new FileNotFoundException("Nothing was uploaded at " + path);
            return Tasks.forResult(Uri.fromFile(file));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    private File file() {
        Context context = storage.app.getApplicationContext();
        if (context == null) throw new IllegalStateException("FirebaseApp.initializeApp(context) was not called");
        return new File(context.getFilesDir(), "storage/" + path);
    }
}
