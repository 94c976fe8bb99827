// Stand-in for the chat list adapter's options.
package com.firebase.ui.database;

public class FirebaseRecyclerOptions<T> {
    public final FirebaseArray<T> snapshots;

    public FirebaseRecyclerOptions(FirebaseArray<T> snapshots, Object lifecycleOwner, Object unused) {
        // The lifecycle owner is ignored; FirebaseUI ties listening to it.
        this.snapshots = snapshots;
    }
}
