/* Stand-in for Firebase Remote Config's ConfigFetchHandler: the fetched store, the executor and the settings a fetch uses. */
package com.google.firebase.remoteconfig.internal;

import java.util.concurrent.Executor;

public class ConfigFetchHandler {
    /** The default minimum fetch interval, 12 hours in seconds. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;
    public final Executor executor;
    public final ConfigCacheClient fetchedConfigsCache;
    public final ConfigMetadataClient frcMetadata;

    public ConfigFetchHandler(ConfigCacheClient fetched, ConfigMetadataClient settings, Executor executor) {
        this.fetchedConfigsCache = fetched;
        this.frcMetadata = settings;
        this.executor = executor;
    }
}
