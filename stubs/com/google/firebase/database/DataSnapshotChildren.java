// Stand-in for a snapshot's children, as child snapshots.
package com.google.firebase.database;

import com.google.firebase.database.snapshot.NamedNode;

import java.util.Iterator;

public class DataSnapshotChildren implements Iterable<DataSnapshot> {
    public final DataSnapshot snapshot;
    public final Iterator<NamedNode> nodes;

    public DataSnapshotChildren(DataSnapshot snapshot, Iterator<NamedNode> nodes) {
        this.snapshot = snapshot;
        this.nodes = nodes;
    }

    @Override
    public Iterator<DataSnapshot> iterator() {
        return new DataSnapshotChildIterator(this);
    }
}
