// Stand-in for the remote settings container store (in memory).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigCacheClient {
    public volatile ConfigContainer cachedContainer;

    public Task<ConfigContainer> get() {
        return Tasks.forResult(cachedContainer);
    }

    public Task<ConfigContainer> put(ConfigContainer c) {
        // Kept in memory only, not written to a file.
        cachedContainer = c;
        return Tasks.forResult(c);
    }
}
