// Stand-in for the remote settings fetch handler; the server is the JSON file named by the
// system property remoteconfig.published (none, or no such file: nothing is published).
package com.google.firebase.remoteconfig.internal;

import android.util.Log;

import com.google.android.gms.tasks.Task;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.concurrent.Executor;

public class ConfigFetchHandler {
    // default minimum fetch interval, seconds
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;

    public final Executor executor;
    public final ConfigCacheClient fetchedConfigsCache;
    public final ConfigMetadataClient frcMetadata;

    public ConfigFetchHandler(Executor executor, ConfigCacheClient fetchedConfigsCache, ConfigMetadataClient frcMetadata) {
        this.executor = executor;
        this.fetchedConfigsCache = fetchedConfigsCache;
        this.frcMetadata = frcMetadata;
    }

    // Fetches the published values into the fetched store. The stand-in server is always asked:
    // the interval is not enforced.
    public Task<ConfigContainer> fetchIfCacheExpiredAndNotThrottled(long minInterval, Task<ConfigContainer> cached) throws Exception {
        String path = System.getProperty("remoteconfig.published");
        File file = path == null ? null : new File(path);
        JSONObject values = new JSONObject();
        // The file is read on the calling thread and the cached task is ignored; the library
        // fetches on its executor.
        if (file != null && file.isFile()) {
            values = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
        Log.d("FirebaseRemoteConfig", "Fetched " + values.length() + " values");
        return fetchedConfigsCache.put(new ConfigContainer(values, new Date(), new JSONArray(), new JSONObject()));
    }
}
