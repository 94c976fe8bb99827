// Stand-in for a snapshot's children, as child snapshots.
package d.g.d.t;

import d.g.d.t.z.m;

import java.util.Iterator;

public class c_2 implements Iterable<d_2> {
    public final d_2 a;
    public final Iterator<m> b;

    public c_2(d_2 a, Iterator<m> b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public Iterator<d_2> iterator() {
        return new c_2$a(this);
    }
}
