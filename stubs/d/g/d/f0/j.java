// Stand-in for the remote settings client.
package d.g.d.f0;

import d.g.b.b.g.a.ms;
import d.g.b.b.m.h;
import d.g.d.f0.q.e;
import d.g.d.f0.q.k;
import d.g.d.f0.q.l;
import d.g.d.f0.q.m;
import d.g.d.f0.q.n;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class j {
    private static j one;

    public final Executor b;
    public final e e = new e();
    public final l f;
    public final m g;

    private j() {
        b = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "remote-settings");
            t.setDaemon(true);
            return t;
        });
        f = new l(b, new e(), new n());
        g = new m(new e(), e);
    }

    public static synchronized j b() {
        if (one == null) one = new j();
        return one;
    }

    // The activated value, else the default, else "".
    public String c(String key) {
        String v = m.c(g.c, key);
        if (v != null) {
            g.a(key, m.b(g.c));
            return v;
        }
        v = m.c(g.d, key);
        if (v != null) return v;
        m.e(key, "String");
        return "";
    }

    // Stores the settings.
    public Void g(o settings) {
        f.h.a.putLong("minimum_fetch_interval_in_seconds", settings.a);
        return null;
    }

    // Activates the fetched values if they are newer than the activated ones.
    public h<Boolean> f(Void unused) {
        k fetched = f.f.a;
        if (fetched == null || fetched == g.c.a) return ms.q(false);
        g.c.f(fetched);
        return ms.q(true);
    }

    public static h<Void> e(Object fetched) {
        return ms.q(null);
    }

    public static h<Void> h(Object stored) {
        return ms.q(null);
    }
}
