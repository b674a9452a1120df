// Stand-in for Firebase Realtime Database server values: not the real client. increment(delta) is a value for
// setValue that adds delta to the number stored there, at the moment of the write (see FirebaseDatabase.write).
package com.google.firebase.database;

public class ServerValue {
    static class Increment {
        final Number delta;

        Increment(Number delta) {
            this.delta = delta;
        }
    }

    public static Object increment(long delta) {
        return new Increment(delta);
    }

    public static Object increment(double delta) {
        return new Increment(delta);
    }
}
