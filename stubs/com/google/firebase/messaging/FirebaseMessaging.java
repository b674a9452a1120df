// Stand-in for Firebase Cloud Messaging: not the real client. The token is made once per install (a random
// UUID kept in <files dir>/messaging-token, or for the process when FirebaseApp has no context) and topics are
// only held. One FirebaseMessaging per FirebaseApp (see FirebaseApp).
package com.google.firebase.messaging;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final FirebaseApp app;
    private final Set<String> topics = new HashSet<>();
    private String token;

    private FirebaseMessaging(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseMessaging getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) instance = new FirebaseMessaging(app);
        return instance;
    }

    public synchronized Task<String> getToken() {
        try {
            if (token == null) {
                Context context = app.getApplicationContext();
                File file = context == null ? null : new File(context.getFilesDir(), "messaging-token");
                if (file != null && file.isFile()) {
                    token = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                } else {
                    token = UUID.randomUUID().toString();
                    if (file != null) Files.write(file.toPath(), token.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Already complete when returned; the real client's token Task completes later, once
            // the token is fetched.
            return Tasks.forResult(token);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    public synchronized Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return Tasks.forResult(null);
    }
}
