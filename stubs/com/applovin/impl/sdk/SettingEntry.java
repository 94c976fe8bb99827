// Stand-in for an AppLovin SDK settings entry: a key and its value.
package com.applovin.impl.sdk;

public class SettingEntry {
    private final String key;
    private final Object value;

    private SettingEntry(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public static SettingEntry of(String key, Object value) {
        return new SettingEntry(key, value);
    }
}
