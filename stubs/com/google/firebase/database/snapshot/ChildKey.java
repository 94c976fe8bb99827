// Stand-in for a realtime database child key.
package com.google.firebase.database.snapshot;

public class ChildKey {
    public final String key;

    ChildKey(String key) {
        this.key = key;
    }

    public static ChildKey fromString(String key) {
        return new ChildKey(key);
    }
}
