// Stand-in for the Firebase Realtime Database error: not the real client. Only a type for the callbacks:
// the in-memory database (see FirebaseDatabase) has no failures, so none is ever made.
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
