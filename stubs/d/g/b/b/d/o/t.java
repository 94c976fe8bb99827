// Stand-in for Play services' pending-result to task bridge.
package d.g.b.b.d.o;

import d.g.b.b.g.a.ms;
import d.g.b.b.m.h;

public class t {
    // The stand-in's calls are done when executed, so the task is already complete.
    public static h<Void> a(Object pendingResult) {
        return ms.q(null);
    }
}
