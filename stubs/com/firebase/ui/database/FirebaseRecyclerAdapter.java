// Stand-in for the list adapter that follows a database query.
package com.firebase.ui.database;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import d.f.a.c.c_2;
import d.f.a.c.d_2;
import d.g.d.t.c_2$a;
import d.g.d.t.o;

public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final c_2<T> source;
    private final List<T> rows = new ArrayList<>();
    // The listener whose updates are shown; null while stopped.
    private d.g.d.t.t listener;

    public FirebaseRecyclerAdapter(d_2<T> options) {
        source = options.snapshots;
    }

    protected abstract void populateViewHolder(VH holder, T model);

    // Follows the query: its rows now and after each change.
    public void startListening() {
        o query = source.query;
        listener = new d.g.d.t.t() {
            @Override
            public void d(d.g.d.t.d_2 snapshot) {
                if (listener != this) {
                    return;
                }
                rows.clear();
                if (!snapshot.a_5.a.isEmpty()) {
                    Iterator<d.g.d.t.z.m> nodes = snapshot.a_5.iterator();
                    c_2$a children = new c_2$a(new d.g.d.t.c_2(snapshot, nodes));
                    while (children.hasNext()) {
                        rows.add(source.parser.parse(((d.g.d.t.d_2) children.next()).a_5.a.getValue()));
                    }
                }
                notifyDataSetChanged();
            }

            @Override
            public void b(d.g.d.t.e_2 error) {
            }
        };
        query.a(new d.g.d.t.x.t0(query.a_5, listener, query.b()));
    }

    // Stops following the query and empties the list.
    public void stopListening() {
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
