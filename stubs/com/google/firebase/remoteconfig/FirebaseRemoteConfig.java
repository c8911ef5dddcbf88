/*
 * Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig), the
 * fields the splash reads: its background executor, the fetched and active stores, the fetch
 * handler, the value getter and the settings.
 */
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {
    public final Executor executor;
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    public final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();
    public final ConfigFetchHandler fetchHandler;
    public final ConfigGetParameterHandler getHandler;
    public final ConfigMetadataClient frcMetadata;

    public FirebaseRemoteConfig(Context context) {
        executor = command -> {
            Thread thread = new Thread(command, "remote-config");
            thread.setDaemon(true);
            thread.start();
        };
        frcMetadata = new ConfigMetadataClient(context);
        fetchHandler = new ConfigFetchHandler(fetchedConfigsCache, frcMetadata, executor);
        getHandler = new ConfigGetParameterHandler(activatedConfigsCache, new ConfigCacheClient());
    }
}
