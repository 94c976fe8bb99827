// Stand-in for the remote settings metadata: SharedPreferences-like values in memory.
package com.google.firebase.remoteconfig.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Unlike the library's SharedPreferences, nothing outlives the process.
 */
public class ConfigMetadataClient {
    public final Preferences preferences = new Preferences();

    public static class Preferences {
        private final Map<String, Long> m = new ConcurrentHashMap<>();

        public long getLong(String key, long def) {
            Long v = m.get(key);
            return v == null ? def : v;
        }

        public void putLong(String key, long v) {
            m.put(key, v);
        }
    }
}
