// Stand-in for the remote settings options.
package d.g.d.f0;

import d.g.d.f0.q.l;

public class o {
    // minimum fetch interval, seconds
    public final long a;

    public o(b builder, Object unused) {
        a = builder.b;
    }

    public static class b {
        public long b = l.j;
    }
}
