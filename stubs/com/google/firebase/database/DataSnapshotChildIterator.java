// Stand-in for the iterator over a snapshot's child snapshots.
package com.google.firebase.database;

import com.google.firebase.database.core.view.QueryParams;
import com.google.firebase.database.snapshot.IndexedNode;

import java.util.Iterator;

public class DataSnapshotChildIterator implements Iterator<DataSnapshot> {
    final DataSnapshotChildren children;

    public DataSnapshotChildIterator(DataSnapshotChildren children) {
        this.children = children;
    }

    @Override
    public boolean hasNext() {
        return children.nodes.hasNext();
    }

    @Override
    public DataSnapshot next() {
        return new DataSnapshot(new IndexedNode(children.nodes.next(), QueryParams.DEFAULT_PARAMS));
    }
}
