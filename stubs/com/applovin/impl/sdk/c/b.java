// Stand-in for an AppLovin SDK settings entry: a key and its value.
package com.applovin.impl.sdk.c;

public class b {
    private final String key;
    private final Object value;

    private b(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public static b a(String key, Object value) {
        return new b(key, value);
    }
}
