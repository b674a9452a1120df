// Stand-in for the Firebase Realtime Database transaction data: not the real client. Holds the node a
// transaction reads and the one it will write (see DatabaseReference.runTransaction).
package com.google.firebase.database;

public class MutableData {
    Object node;

    MutableData(Object node) {
        this.node = node;
    }

    public Object getValue() {
        return FirebaseDatabase.copyOut(node);
    }

    /** Stored as DatabaseReference.setValue stores it; null deletes. */
    public void setValue(Object value) {
        node = FirebaseDatabase.normalize(value);
    }
}
