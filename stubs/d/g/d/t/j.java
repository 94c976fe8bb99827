// Stand-in for the realtime database entry point: one in-memory database per application.
package d.g.d.t;

import android.app.ActivityThread;

import d.g.d.t.x.k;
import d.g.d.t.x.n;

public class j {
    static j i;
    Object app;
    public n c;

    public static synchronized j b() {
        // A new application (a new test) starts from the seed again.
        Object app = ActivityThread.currentApplication();
        if (i == null || i.app != app) {
            i = new j();
            i.app = app;
        }
        return i;
    }

    public void a() {
        if (c == null) c = new n();
    }

    public h c(String path) {
        a();
        d.g.d.t.x.a1.n.b(path);
        return new h(c, new k(path));
    }
}
