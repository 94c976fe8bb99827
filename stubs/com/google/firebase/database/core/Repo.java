// Stand-in for the realtime database's store: an in-memory tree of maps and values, its value
// listeners and its clock. The tree starts from the JSON file named by -Ddatabase.seed, if any.
package com.google.firebase.database.core;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.NamedNode;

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

public class Repo {
    public interface Clock {
        long millis();
    }

    /**
     * Local time only; the library adds the server's time offset.
     */
    public final Clock serverClock = System::currentTimeMillis;
    Object root;
    final List<ValueEventRegistration> listeners = new CopyOnWriteArrayList<>();

    public Repo() {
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

    public synchronized void add(ValueEventRegistration listener) {
        listeners.add(listener);
        send(listener);
    }

    // Writes a copy of the maps along the path, so snapshots already sent never change.
    public synchronized void set(Path path, Object value) {
        root = put(root, path.keys, 0, value);
        for (ValueEventRegistration l : listeners) {
            List<String> p = l.spec.path.keys;
            int common = Math.min(p.size(), path.keys.size());
            // Listeners on an ancestor, the path itself or a descendant are sent the value again
            // even when it did not change; the library fires only on a change.
            if (p.subList(0, common).equals(path.keys.subList(0, common))) send(l);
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

    void send(ValueEventRegistration l) {
        Object v = root;
        // A seeded JSON array stays a List, so a path into it gives null; the library keeps arrays
        // as children keyed by index.
        for (String key : l.spec.path.keys) v = v instanceof Map ? ((Map<?, ?>) v).get(key) : null;
        DataSnapshot snapshot = new DataSnapshot(new IndexedNode(new NamedNode(l.spec.path.isEmpty() ? null : l.spec.path.getBack().key, v), l.spec.params));
        new Handler(Looper.getMainLooper()).post(() -> l.eventListener.onDataChange(snapshot));
    }
}
