// Stand-in for the Firebase Realtime Database value listener: not the real client. onCancelled is never
// called, because the in-memory database (see FirebaseDatabase) never refuses a read.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
