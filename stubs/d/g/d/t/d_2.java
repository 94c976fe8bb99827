// Stand-in for a realtime database snapshot: a node and its children in query order.
package d.g.d.t;

import d.g.d.t.z.i;

public class d_2 {
    public final i a_5;

    public d_2(i a_5) {
        this.a_5 = a_5;
    }
}
