// Stand-in for the remote settings client.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    public final Executor executor;
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    public final ConfigFetchHandler fetchHandler;
    public final ConfigGetParameterHandler getHandler;

    private FirebaseRemoteConfig() {
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "remote-settings");
            t.setDaemon(true);
            return t;
        });
        fetchHandler = new ConfigFetchHandler(executor, new ConfigCacheClient(), new ConfigMetadataClient());
        getHandler = new ConfigGetParameterHandler(new ConfigCacheClient(), defaultConfigsCache);
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    // The activated value, else the default, else "".
    public String getString(String key) {
        String v = ConfigGetParameterHandler.getStringFromCache(getHandler.activatedConfigsCache, key);
        if (v != null) {
            getHandler.callListeners(key, ConfigGetParameterHandler.getConfigsFromCache(getHandler.activatedConfigsCache));
            return v;
        }
        v = ConfigGetParameterHandler.getStringFromCache(getHandler.defaultConfigsCache, key);
        if (v != null) return v;
        ConfigGetParameterHandler.logParameterValueDoesNotExist(key, "String");
        return "";
    }

    // Stores the settings.
    public Void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        // Only the interval is stored, at once on the calling thread; the library also stores the
        // fetch timeout.
        fetchHandler.frcMetadata.preferences.putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds);
        return null;
    }

    // Activates the fetched values if they are newer than the activated ones.
    public Task<Boolean> activate(Void unused) {
        ConfigContainer fetched = fetchHandler.fetchedConfigsCache.cachedContainer;
        // Freshness is judged by identity with the activated container, not by fetch time as in
        // the library.
        if (fetched == null || fetched == getHandler.activatedConfigsCache.cachedContainer) return Tasks.forResult(false);
        getHandler.activatedConfigsCache.put(fetched);
        return Tasks.forResult(true);
    }

    public static Task<Void> ignoreFetchResponse(Object fetched) {
        return Tasks.forResult(null);
    }

    public static Task<Void> ignoreStoredContainer(Object stored) {
        return Tasks.forResult(null);
    }
}
