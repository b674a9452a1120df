// Stand-in for a Firebase Realtime Database reference: not the real client. A path ('/'-separated keys) into
// the in-memory tree of FirebaseDatabase. Writes take effect at once; their Tasks are already complete, and
// the served Task library calls their listeners on the main thread.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseReference {
    private final FirebaseDatabase db;
    private final String path;

    DatabaseReference(FirebaseDatabase db, String path) {
        this.db = db;
        this.path = path;
    }

    /** The last key of the path; null for the root. */
    public String getKey() {
        return FirebaseDatabase.lastKey(path);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(db, FirebaseDatabase.join(path, pathString));
    }

    /** A new child whose key sorts after every key pushed before it. Nothing is written yet. */
    public DatabaseReference push() {
        return child(db.pushKey());
    }

    /** See FirebaseDatabase.normalize for how values are stored; null deletes; see ServerValue.increment. */
    public Task<Void> setValue(Object value) {
        if (value instanceof ServerValue.Increment) db.increment(path, ((ServerValue.Increment) value).delta);
        else db.write(path, FirebaseDatabase.normalize(value));
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public Task<DataSnapshot> get() {
        return Tasks.forResult(new DataSnapshot(getKey(), db.read(path)));
    }

    /** Called with the data now, and again after every write at, under or above this path that changes it. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.listen(path, listener);
        return listener;
    }

    /** Stops the calls to a listener that addValueEventListener added at this path. */
    public void removeEventListener(ValueEventListener listener) {
        db.unlisten(path, listener);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        FirebaseDatabase.deliver(listener, path, db.read(path));
    }

    /**
     * On the main thread: runs doTransaction on the current data, writes its result if it succeeded, then
     * calls onComplete(null, committed, data now). Nothing else runs on the main thread in between.
     */
    public void runTransaction(Transaction.Handler handler) {
        // doTransaction runs once, on the stored data; the real client may run it again, first on
        // cached or null data.
        FirebaseDatabase.post(() -> {
            Transaction.Result result = handler.doTransaction(new MutableData(db.read(path)));
            if (result.committed) db.write(path, result.data.node);
            handler.onComplete(null, result.committed, new DataSnapshot(getKey(), db.read(path)));
        });
    }
}
