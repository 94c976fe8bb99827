// Stand-in for a realtime database node with its key: a map of children, a plain value or null.
package com.google.firebase.database.snapshot;

import java.util.Map;

public class NamedNode {
    public final String name;
    public final Object value;

    public NamedNode(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public boolean isEmpty() {
        return value == null || value instanceof Map && ((Map<?, ?>) value).isEmpty();
    }

    public Object getValue() {
        return value;
    }
}
