// Stand-in for a realtime database reference: a path that can be extended and written.
package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.utilities.PushIdGenerator;
import com.google.firebase.database.core.utilities.Validation;
import com.google.firebase.database.core.view.QueryParams;
import com.google.firebase.database.snapshot.ChildKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference extends Query {

    public DatabaseReference(Repo repo, Path path) {
        super(repo, path, QueryParams.DEFAULT_PARAMS, false);
    }

    public DatabaseReference child(String path) {
        Validation.validatePathString(path);
        return new DatabaseReference(repo, this.path.child(new Path(path)));
    }

    public DatabaseReference push() {
        return new DatabaseReference(repo, path.child(ChildKey.fromString(PushIdGenerator.generatePushChildName(repo.serverClock.millis()))));
    }

    public String getKey() {
        return path.isEmpty() ? null : path.getBack().key;
    }

    /**
     * Applies at once and returns nothing, unlike the library's setValue, which returns a Task.
     */
    public void setValue(Object value) {
        repo.set(path, toStored(value));
    }

    // A plain value stays as is; a model becomes a map of its public non-static fields.
    static Object toStored(Object v) {
        // A List has no public fields, so it is stored as an empty map; the library stores lists
        // and also reads getters.
        if (v == null || v instanceof String || v instanceof Number || v instanceof Boolean || v instanceof Map) return v;
        Map<String, Object> m = new TreeMap<>();
        try {
            for (Field f : v.getClass().getFields()) {
                Object x = Modifier.isStatic(f.getModifiers()) ? null : toStored(f.get(v));
                if (x != null) m.put(f.getName(), x);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
        return m;
    }
}
