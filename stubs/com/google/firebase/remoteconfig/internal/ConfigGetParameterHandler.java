// Stand-in for the remote settings value reader.
package com.google.firebase.remoteconfig.internal;

import android.util.Log;

import java.util.regex.Pattern;

public class ConfigGetParameterHandler {
    public static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_REGEX = Pattern.compile("^(|0|false|f|no|n|off)$", Pattern.CASE_INSENSITIVE);

    // activated and default stores
    public final ConfigCacheClient activatedConfigsCache;
    public final ConfigCacheClient defaultConfigsCache;

    public ConfigGetParameterHandler(ConfigCacheClient activated, ConfigCacheClient defaults) {
        activatedConfigsCache = activated;
        defaultConfigsCache = defaults;
    }

    // The value in the store's container, or null.
    public static String getStringFromCache(ConfigCacheClient store, String key) {
        ConfigContainer x = store.cachedContainer;
        return x == null || !x.configsJson.has(key) ? null : x.configsJson.optString(key);
    }

    public static ConfigContainer getConfigsFromCache(ConfigCacheClient store) {
        return store.cachedContainer;
    }

    public static void logParameterValueDoesNotExist(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }

    // Told of each activated value read; nothing listens in this stand-in.
    public void callListeners(String key, ConfigContainer container) {
    }
}
