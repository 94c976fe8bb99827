// Stand-in for a realtime database reference: a path that can be extended and written.
package d.g.d.t;

import d.g.d.t.x.k;
import d.g.d.t.x.n;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;

public class h extends o {

    public h(n repo, k path) {
        super(repo, path, d.g.d.t.x.b1.j.i, false);
    }

    public h d(String path) {
        d.g.d.t.x.a1.n.a(path);
        return new h(a_5, b_3.d(new k(path)));
    }

    public h f() {
        return new h(a_5, b_3.g(d.g.d.t.z.b.b(d.g.d.t.x.a1.i.a(a_5.b.a()))));
    }

    public String e() {
        return b_3.isEmpty() ? null : b_3.l().a_5;
    }

    public void g(Object value) {
        a_5.set(b_3, w(value));
    }

    // A plain value stays as is; a model becomes a map of its public non-static fields.
    static Object w(Object v) {
        if (v == null || v instanceof String || v instanceof Number || v instanceof Boolean || v instanceof Map) return v;
        Map<String, Object> m = new TreeMap<>();
        try {
            for (Field f : v.getClass().getFields()) {
                Object x = Modifier.isStatic(f.getModifiers()) ? null : w(f.get(v));
                if (x != null) m.put(f.getName(), x);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
        return m;
    }
}
