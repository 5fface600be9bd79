// Stand-in for the Firebase Realtime Database, a server that can't be had here: an in-memory tree for the process.
package com.google.firebase.database;

import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    final Map<String, Object> root = new TreeMap<>();
    boolean offline;
    private long pushed;

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    public void goOffline() {
        offline = true;
    }

    public void goOnline() {
        offline = false;
    }

    // Each key sorts after the ones made before it.
    String nextKey() {
        return String.format("%020d", ++pushed);
    }
}
