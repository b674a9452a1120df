// Stand-in for com.google.firebase.FirebaseException: not the real SDK. The error the auth stand-in reports.
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
