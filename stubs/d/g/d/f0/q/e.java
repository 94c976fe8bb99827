// Stand-in for the remote settings container store (in memory).
package d.g.d.f0.q;

import d.g.b.b.g.a.ms;
import d.g.b.b.m.h;

public class e {
    public volatile k a;

    // get
    public h<k> b() {
        return ms.q(a);
    }

    // put
    public h<k> f(k c) {
        a = c;
        return ms.q(c);
    }
}
