// Stand-in for Firebase Realtime Database (firebase-database is not on Maven Central): a path in the in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    static String normalize(String path) {
        String p = path == null ? "" : path.replaceAll("/+", "/");
        if (p.startsWith("/")) p = p.substring(1);
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    public DatabaseReference child(String pathString) {
        String child = normalize(pathString);
        return new DatabaseReference(database, path.isEmpty() ? child : path + "/" + child);
    }

    /** Writes value at this path, replacing what was there and below it; null removes it. */
    public Task<Void> setValue(Object value) {
        database.values.keySet().removeIf(k -> k.equals(path) || k.startsWith(path + "/"));
        if (value != null) database.values.put(path, value);
        return Tasks.forResult(null);
    }
}
