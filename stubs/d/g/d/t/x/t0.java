// Stand-in for a value listener registration: the listener and the query it follows.
package d.g.d.t.x;

import d.g.d.t.o;
import d.g.d.t.t;

public class t0 {
    public final n a;
    public final t b;
    public final o c;

    public t0(n a, t b, o c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
