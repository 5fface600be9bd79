// Stand-in for the Firebase Realtime Database, a server that can't be had here: an in-memory tree for the process.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String[] keys;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.keys = path.split("/");
    }

    public DatabaseReference push() {
        return new DatabaseReference(database, String.join("/", keys) + "/" + database.nextKey());
    }

    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        Map<String, Object> node = database.root;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(node.get(keys[i]) instanceof Map)) {
                node.put(keys[i], new TreeMap<String, Object>());
            }
            node = (Map<String, Object>) node.get(keys[i]);
        }
        node.put(keys[keys.length - 1], value);
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        // Answers later on the main thread, as a server would.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Being offline cancels the read in this stub, unlike Firebase, which keeps the
                // listener waiting or answers from its local cache.
                if (database.offline) {
                    listener.onCancelled(new DatabaseError());
                    return;
                }
                Object node = database.root;
                for (String key : keys) {
                    node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
                }
                listener.onDataChange(new DataSnapshot(node instanceof Map ? new TreeMap<>((Map<?, ?>) node) : node));
            }
        });
    }
}
