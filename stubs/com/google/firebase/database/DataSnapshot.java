// Stand-in for the Firebase Realtime Database, a server that can't be had here: an in-memory tree for the process.
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    // A node with children gives a map of key to value.
    public Object getValue() {
        return value;
    }
}
