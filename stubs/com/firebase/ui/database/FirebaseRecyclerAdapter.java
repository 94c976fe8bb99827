// Stand-in for the list adapter that follows a database query.
package com.firebase.ui.database;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DataSnapshotChildIterator;
import com.google.firebase.database.DataSnapshotChildren;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.ValueEventRegistration;
import com.google.firebase.database.snapshot.NamedNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final FirebaseArray<T> source;
    private final List<T> rows = new ArrayList<>();
    // The listener whose updates are shown; null while stopped.
    private ValueEventListener listener;

    public FirebaseRecyclerAdapter(FirebaseRecyclerOptions<T> options) {
        source = options.snapshots;
    }

    protected abstract void populateViewHolder(VH holder, T model);

    // Follows the query: its rows now and after each change.
    public void startListening() {
        Query query = source.query;
        listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (listener != this) {
                    return;
                }
                // Rebuilds and redraws the whole list per change; FirebaseUI applies child events
                // row by row.
                rows.clear();
                if (!snapshot.node.node.isEmpty()) {
                    Iterator<NamedNode> nodes = snapshot.node.iterator();
                    DataSnapshotChildIterator children = new DataSnapshotChildIterator(new DataSnapshotChildren(snapshot, nodes));
                    while (children.hasNext()) {
                        rows.add(source.parser.parse(children.next().node.node.getValue()));
                    }
                }
                notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        query.addEventRegistration(new ValueEventRegistration(query.repo, listener, query.getSpec()));
    }

    // Stops following the query and empties the list.
    public void stopListening() {
        // The query registration stays; FirebaseUI removes its listener here.
        listener = null;
        rows.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        populateViewHolder(holder, rows.get(position));
    }
}
