// Stand-in for a node indexed for a query: its children ordered by key, cut to the query's limit.
package d.g.d.t.z;

import d.g.d.t.x.b1.j;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class i implements Iterable<m> {
    public final m a;
    List<m> l = new ArrayList<>();

    public i(m a, j q) {
        this.a = a;
        if (a.v instanceof Map) {
            for (Map.Entry<String, ?> e : new TreeMap<>((Map<String, ?>) a.v).entrySet()) l.add(new m(e.getKey(), e.getValue()));
        }
        if (q.c() && l.size() > q.a_5) {
            l = q.b == j.a.RIGHT ? l.subList(l.size() - q.a_5, l.size()) : l.subList(0, q.a_5);
        }
    }

    @Override
    public Iterator<m> iterator() {
        return l.iterator();
    }
}
