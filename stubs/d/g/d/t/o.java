// Stand-in for a realtime database query: a path and its parameters.
package d.g.d.t;

import d.g.d.t.x.b1.j;
import d.g.d.t.x.k;
import d.g.d.t.x.n;
import d.g.d.t.x.t0;

public class o {
    public final n a_5;
    public final k b_3;
    public final j c;
    public final boolean d_5;

    public o(n a_5, k b_3, j c, boolean d_5) {
        this.a_5 = a_5;
        this.b_3 = b_3;
        this.c = c;
        this.d_5 = d_5;
    }

    // The spec a listener follows: this query's path and parameters.
    public o b() {
        return this;
    }

    public void a(t0 listener) {
        a_5.add(listener);
    }
}
