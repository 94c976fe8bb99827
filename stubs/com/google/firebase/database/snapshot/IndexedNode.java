// Stand-in for a node indexed for a query: its children ordered by key, cut to the query's limit.
package com.google.firebase.database.snapshot;

import com.google.firebase.database.core.view.QueryParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class IndexedNode implements Iterable<NamedNode> {
    public final NamedNode node;
    List<NamedNode> children = new ArrayList<>();

    public IndexedNode(NamedNode node, QueryParams q) {
        this.node = node;
        if (node.value instanceof Map) {
            // Keys sort as plain strings, so "10" comes before "9"; the library puts integer keys
            // first, in numeric order.
            for (Map.Entry<String, ?> e : new TreeMap<>((Map<String, ?>) node.value).entrySet()) children.add(new NamedNode(e.getKey(), e.getValue()));
        }
        if (q.hasLimit() && children.size() > q.limit) {
            children = q.viewFrom == QueryParams.ViewFrom.RIGHT ? children.subList(children.size() - q.limit, children.size()) : children.subList(0, q.limit);
        }
    }

    @Override
    public Iterator<NamedNode> iterator() {
        return children.iterator();
    }
}
