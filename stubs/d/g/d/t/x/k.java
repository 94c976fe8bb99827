// Stand-in for a realtime database path: the keys from the root down.
package d.g.d.t.x;

import d.g.d.t.z.b;

import java.util.ArrayList;
import java.util.List;

public class k {
    public static final k d_5 = new k("");
    final List<String> p = new ArrayList<>();

    public k(String path) {
        for (String s : path.split("/")) if (!s.isEmpty()) p.add(s);
    }

    public boolean isEmpty() {
        return p.isEmpty();
    }

    public k d(k child) {
        return new k(String.join("/", p) + "/" + String.join("/", child.p));
    }

    public k g(b key) {
        return d(new k(key.a_5));
    }

    public b l() {
        return p.isEmpty() ? null : b.b(p.get(p.size() - 1));
    }
}
