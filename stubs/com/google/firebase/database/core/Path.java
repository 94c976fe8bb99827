// Stand-in for a realtime database path: the keys from the root down.
package com.google.firebase.database.core;

import com.google.firebase.database.snapshot.ChildKey;

import java.util.ArrayList;
import java.util.List;

public class Path {
    public static final Path EMPTY = new Path("");
    final List<String> keys = new ArrayList<>();

    public Path(String path) {
        for (String s : path.split("/")) if (!s.isEmpty()) keys.add(s);
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public Path child(Path child) {
        return new Path(String.join("/", keys) + "/" + String.join("/", child.keys));
    }

    public Path child(ChildKey key) {
        return child(new Path(key.key));
    }

    public ChildKey getBack() {
        return keys.isEmpty() ? null : ChildKey.fromString(keys.get(keys.size() - 1));
    }
}
