// Stand-in for Firebase Realtime Database: not the real client. The database is one in-memory JSON-like tree
// per FirebaseApp (see FirebaseApp). A node is a String, Long, Double or Boolean, or a map of child nodes kept
// in Firebase's key order; an absent node is null, and a map never stays empty. Nodes are never changed once
// made: a write builds new maps along its path, so a snapshot keeps the data of its moment. Listeners and
// transactions are called on the main thread through Handler.post, never inside the caller's stack.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    /** Firebase's key order: integer-like keys by their number first, then the others as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = asInt(a), y = asInt(b);
        if (x != null && y != null) return Integer.compare(x, y);
        if (x != null || y != null) return x != null ? -1 : 1;
        return a.compareTo(b);
    };
    /** Push keys are written in these characters, which are in ascending order. */
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static FirebaseDatabase instance;

    private final FirebaseApp app;
    private Object root;
    private final List<Map.Entry<String, ValueEventListener>> listeners = new ArrayList<>();
    private long lastPushTime, pushCount;

    private FirebaseDatabase(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseDatabase getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) instance = new FirebaseDatabase(app);
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    synchronized Object read(String path) {
        return nodeAt(root, path);
    }

    /** Stores an already normalized value at path and tells each listener whose data changed. */
    synchronized void write(String path, Object value) {
        Object before = root;
        root = with(root, path.isEmpty() ? new String[0] : path.split("/"), 0, value);
        for (Map.Entry<String, ValueEventListener> l : listeners) {
            Object now = nodeAt(root, l.getKey());
            if (!Objects.equals(nodeAt(before, l.getKey()), now)) deliver(l.getValue(), l.getKey(), now);
        }
    }

    /** Adds delta to the number at path; a node that is no number is replaced by delta, as the server does. */
    synchronized void increment(String path, Number delta) {
        Object now = nodeAt(root, path);
        if (!(now instanceof Number)) write(path, normalize(delta));
        else if (now instanceof Long && delta instanceof Long) write(path, (Long) now + (Long) delta);
        else write(path, normalize(((Number) now).doubleValue() + delta.doubleValue()));
    }

    synchronized void listen(String path, ValueEventListener listener) {
        listeners.add(new AbstractMap.SimpleImmutableEntry<>(path, listener));
        deliver(listener, path, nodeAt(root, path));
    }

    synchronized void unlisten(String path, ValueEventListener listener) {
        listeners.removeIf(l -> l.getKey().equals(path) && l.getValue() == listener);
    }

    static void deliver(ValueEventListener listener, String path, Object node) {
        DataSnapshot snapshot = new DataSnapshot(lastKey(path), node);
        post(() -> listener.onDataChange(snapshot));
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A key after every earlier one: 8 characters of the time in ms, then 4 of a count within that ms. */
    synchronized String pushKey() {
        long now = System.currentTimeMillis();
        if (now <= lastPushTime) pushCount++;
        else {
            lastPushTime = now;
            pushCount = 0;
        }
        // Twelve characters here, where the real client makes twenty whose last twelve are random.
        // With PUSH_CHARS, a count of 0 gives "----" and 1 gives "---0", so later keys still sort
        // after earlier ones.
        StringBuilder key = new StringBuilder();
        for (int i = 7; i >= 0; i--) key.append(PUSH_CHARS.charAt((int) (lastPushTime >>> (6 * i)) & 63));
        for (int i = 3; i >= 0; i--) key.append(PUSH_CHARS.charAt((int) (pushCount >>> (6 * i)) & 63));
        return key.toString();
    }

    private static Integer asInt(String key) {
        if (!key.matches("0|-?[1-9][0-9]{0,9}")) return null;
        long n = Long.parseLong(key);
        return n == (int) n ? (int) n : null;
    }

    /** Joins a path of '/'-separated keys onto base; empty parts are dropped. */
    static String join(String base, String path) {
        StringBuilder joined = new StringBuilder(base);
        for (String key : path.split("/")) {
            if (key.isEmpty()) continue;
            if (joined.length() > 0) joined.append('/');
            joined.append(checkKey(key));
        }
        return joined.toString();
    }

    static String checkKey(String key) {
        // Control characters pass here; the real client rejects them in keys as well.
        if (key.isEmpty() || key.matches(".*[./#$\\[\\]].*")) {
            throw new IllegalArgumentException("Invalid Firebase key (empty, or has . / # $ [ or ]): " + key);
        }
        return key;
    }

    static String lastKey(String path) {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    static Object nodeAt(Object node, String path) {
        if (path.isEmpty()) return node;
        for (String key : path.split("/")) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    private static Object with(Object node, String[] keys, int i, Object value) {
        if (i == keys.length) return value;
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) map.putAll(asMap(node));
        Object child = with(map.get(keys[i]), keys, i + 1, value);
        if (child == null) map.remove(keys[i]);
        else map.put(keys[i], child);
        return map.isEmpty() ? null : map;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object node) {
        return (Map<String, Object>) node;
    }

    /** A fresh copy of a node for the caller: maps become LinkedHashMaps in key order. */
    static Object copyOut(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : asMap(node).entrySet()) copy.put(e.getKey(), copyOut(e.getValue()));
        return copy;
    }

    /**
     * Turns a value given to setValue into a node. Whole numbers become Long, other numbers Double. A Map's
     * keys are its children; a List's children are "0", "1", .... Any other object is stored through its public
     * getters: the key is the getter's name without "get" or "is", with the leading run of capitals
     * lower-cased (getTitle() -> title, getID() -> id, getPmntTitle() -> pmntTitle, isBanned() -> banned).
     * Null, and a map or object with no non-null children, is no node (it deletes).
     */
    static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            return d == (long) d ? (Object) (long) d : (Object) d;
        }
        if (value instanceof Number) return ((Number) value).longValue();
        Map<String, Object> children = new LinkedHashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) children.put(String.valueOf(e.getKey()), e.getValue());
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) children.put(String.valueOf(i), list.get(i));
        } else {
            // Only public getters are read; the real client also stores public fields and follows
            // @PropertyName and @Exclude.
            for (Method m : value.getClass().getMethods()) {
                String key = getterKey(m);
                if (key == null) continue;
                try {
                    children.put(key, m.invoke(value));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("Cannot read " + m, e);
                }
            }
        }
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<String, Object> e : children.entrySet()) {
            Object child = normalize(e.getValue());
            if (child != null) map.put(checkKey(e.getKey()), child);
        }
        return map.isEmpty() ? null : map;
    }

    private static String getterKey(Method m) {
        String name = m.getName();
        int start = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
        if (start == 0 || name.length() == start || !Character.isUpperCase(name.charAt(start))
                || m.getParameterTypes().length > 0 || Modifier.isStatic(m.getModifiers())
                || m.getReturnType() == void.class || name.equals("getClass")) return null;
        int end = start;
        while (end < name.length() && Character.isUpperCase(name.charAt(end))) end++;
        return name.substring(start, end).toLowerCase(Locale.ROOT) + name.substring(end);
    }
}
