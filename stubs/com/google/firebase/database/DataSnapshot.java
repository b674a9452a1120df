// Stand-in for a Firebase Realtime Database snapshot: not the real client. An unchanging node of the
// in-memory tree (see FirebaseDatabase) with its key; null when nothing is there.
package com.google.firebase.database;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object node;

    DataSnapshot(String key, Object node) {
        this.key = key;
        this.node = node;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return node != null;
    }

    /** String, Long, Double, Boolean, or a fresh Map of the children in key order; null when absent. */
    @Nullable
    public Object getValue() {
        return FirebaseDatabase.copyOut(node);
    }

    /**
     * The value as String, Long, Integer, Double or Boolean (or a Map). Numbers convert between number types;
     * any other mismatch (a String read as Long, say) throws, as the real client does.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T getValue(Class<T> type) {
        Object value = getValue();
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == Long.class || type == long.class) value = n.longValue();
            else if (type == Integer.class || type == int.class) value = n.intValue();
            else if (type == Double.class || type == double.class) value = n.doubleValue();
        }
        Class<?> boxed = type == long.class ? Long.class : type == int.class ? Integer.class
                : type == double.class ? Double.class : type == boolean.class ? Boolean.class : type;
        // Unlike the real client, a class of your own is not filled from a Map's children; the
        // mismatch throws here.
        if (value != null && !boxed.isInstance(value)) {
            throw new IllegalStateException("Failed to convert a " + value.getClass().getSimpleName()
                    + " at key " + key + " to " + type.getSimpleName());
        }
        return (T) value;
    }

    public DataSnapshot child(String path) {
        String p = FirebaseDatabase.join("", path);
        return new DataSnapshot(FirebaseDatabase.lastKey(p), FirebaseDatabase.nodeAt(node, p));
    }

    public long getChildrenCount() {
        return node instanceof Map ? ((Map<?, ?>) node).size() : 0;
    }

    /** The children in Firebase's key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<String, Object> e : FirebaseDatabase.asMap(node).entrySet()) {
                children.add(new DataSnapshot(e.getKey(), e.getValue()));
            }
        }
        return children;
    }
}
