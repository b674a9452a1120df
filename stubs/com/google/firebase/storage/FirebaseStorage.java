// Stand-in for Firebase Cloud Storage: not the real client. Files are kept in a folder of the app's own,
// <files dir>/storage/<path>, using the context given to FirebaseApp.initializeApp; without it every upload
// and download URL fails. One FirebaseStorage per FirebaseApp (see FirebaseApp).
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

public class FirebaseStorage {
    private static FirebaseStorage instance;
    final FirebaseApp app;

    private FirebaseStorage(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseStorage getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) instance = new FirebaseStorage(app);
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
