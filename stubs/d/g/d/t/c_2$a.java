// Stand-in for the iterator over a snapshot's child snapshots.
package d.g.d.t;

import d.g.d.t.z.i;

import java.util.Iterator;

public class c_2$a implements Iterator<d_2> {
    final c_2 a;

    public c_2$a(c_2 a) {
        this.a = a;
    }

    @Override
    public boolean hasNext() {
        return a.b.hasNext();
    }

    @Override
    public d_2 next() {
        return new d_2(new i(a.b.next(), d.g.d.t.x.b1.j.i));
    }
}
