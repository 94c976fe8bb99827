// Stand-in for the realtime database's store: an in-memory tree of maps and values, its value
// listeners and its clock. The tree starts from the JSON file named by -Ddatabase.seed, if any.
package d.g.d.t.x;

import android.os.Handler;
import android.os.Looper;

import d.g.d.t.d_2;
import d.g.d.t.z.i;
import d.g.d.t.z.m;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class n {
    public interface a {
        long a();
    }

    public final a b = System::currentTimeMillis;
    Object root;
    final List<t0> listeners = new CopyOnWriteArrayList<>();

    public n() {
        String seed = System.getProperty("database.seed");
        if (seed != null && new File(seed).exists()) {
            try {
                root = json(new JSONObject(new String(Files.readAllBytes(new File(seed).toPath()), StandardCharsets.UTF_8)));
            } catch (Exception e) {
                throw new IllegalStateException("Can't read the seed " + seed, e);
            }
        }
    }

    static Object json(Object v) {
        if (v instanceof JSONObject) {
            Map<String, Object> map = new TreeMap<>();
            for (Iterator<String> it = ((JSONObject) v).keys(); it.hasNext(); ) {
                String key = it.next();
                Object x = json(((JSONObject) v).opt(key));
                if (x != null) map.put(key, x);
            }
            return map;
        }
        if (v instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int j = 0; j < ((JSONArray) v).length(); j++) list.add(json(((JSONArray) v).opt(j)));
            return list;
        }
        return v == JSONObject.NULL ? null : v;
    }

    public synchronized void add(t0 listener) {
        listeners.add(listener);
        send(listener);
    }

    // Writes a copy of the maps along the path, so snapshots already sent never change.
    public synchronized void set(k path, Object value) {
        root = put(root, path.p, 0, value);
        for (t0 l : listeners) {
            List<String> p = l.c.b_3.p;
            int common = Math.min(p.size(), path.p.size());
            if (p.subList(0, common).equals(path.p.subList(0, common))) send(l);
        }
    }

    static Object put(Object node, List<String> path, int at, Object value) {
        if (at == path.size()) return value;
        Map<String, Object> map = node instanceof Map ? new TreeMap<>((Map<String, Object>) node) : new TreeMap<>();
        Object child = put(map.get(path.get(at)), path, at + 1, value);
        if (child == null) map.remove(path.get(at));
        else map.put(path.get(at), child);
        return map.isEmpty() ? null : map;
    }

    void send(t0 l) {
        Object v = root;
        for (String key : l.c.b_3.p) v = v instanceof Map ? ((Map<?, ?>) v).get(key) : null;
        d_2 snapshot = new d_2(new i(new m(l.c.b_3.isEmpty() ? null : l.c.b_3.l().a_5, v), l.c.c));
        new Handler(Looper.getMainLooper()).post(() -> l.b.d(snapshot));
    }
}
