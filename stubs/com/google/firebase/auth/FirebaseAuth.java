// Stand-in for Firebase Authentication, phone sign-in only: not the real client, and no real SMS is sent.
// PhoneAuthProvider.verifyPhoneNumber makes a fresh random 6-digit code for the number and prints it to standard
// output as "SMS to <number>: <code>" (the SMS stand-in). signInWithCredential signs in with that code only;
// there is no fixed or master code. One FirebaseAuth per FirebaseApp (see FirebaseApp).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private final FirebaseApp app;
    private FirebaseUser currentUser;
    /** Codes sent and not yet used: verification id -> {phone number, code}. */
    final Map<String, String[]> sent = new HashMap<>();

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) instance = new FirebaseAuth(app);
        return instance;
    }

    /** Null until a sign-in succeeds, and after signOut. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /** Succeeds only with the code last sent under that verification id; the user is then that number. */
    public synchronized Task<FirebaseUser> signInWithCredential(PhoneAuthCredential credential) {
        // The returned Task is already complete; the real client completes it later, after a
        // network call.
        String[] sms = sent.get(credential.verificationId);
        if (sms == null || !sms[1].equals(credential.code)) {
            return Tasks.forException(new FirebaseException("The verification code is wrong."));
        }
        sent.remove(credential.verificationId);
        currentUser = new FirebaseUser(sms[0]);
        return Tasks.forResult(currentUser);
    }
}
