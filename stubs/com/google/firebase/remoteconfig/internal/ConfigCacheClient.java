/* Stand-in for Firebase Remote Config's ConfigCacheClient: one store of config values (fetched, active or defaults), in memory. */
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigCacheClient {
    /** The stored container as a task; null when empty. */
    public Task<ConfigContainer> cachedContainerTask;

    public synchronized Task<ConfigContainer> get() {
        return cachedContainerTask != null ? cachedContainerTask : Tasks.forResult(null);
    }

    public synchronized ConfigContainer getBlocking() {
        return cachedContainerTask != null ? cachedContainerTask.getResult() : null;
    }

    /**
     * Ignores updateInMemoryOnly; Firebase saves to disk when false.
     */
    public synchronized Task<ConfigContainer> put(ConfigContainer container, boolean updateInMemoryOnly) {
        cachedContainerTask = Tasks.forResult(container);
        return cachedContainerTask;
    }

    public synchronized void clear() {
        cachedContainerTask = null;
    }
}
