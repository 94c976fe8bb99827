// Stand-in for a realtime database snapshot: a node and its children in query order.
package com.google.firebase.database;

import com.google.firebase.database.snapshot.IndexedNode;

public class DataSnapshot {
    public final IndexedNode node;

    public DataSnapshot(IndexedNode node) {
        this.node = node;
    }
}
