// Stand-in for the Firebase Realtime Database, a server that can't be had here: an in-memory tree for the process.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
