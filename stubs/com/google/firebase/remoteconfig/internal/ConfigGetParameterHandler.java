/* Stand-in for Firebase Remote Config's ConfigGetter: reads values from the active store, else the defaults. */
package com.google.firebase.remoteconfig.internal;

import android.util.Log;

import java.util.Collections;
import java.util.Set;

public class ConfigGetParameterHandler {
    public final ConfigCacheClient activatedConfigsCache;
    public final ConfigCacheClient defaultConfigsCache;

    public ConfigGetParameterHandler(ConfigCacheClient active, ConfigCacheClient defaults) {
        this.activatedConfigsCache = active;
        this.defaultConfigsCache = defaults;
    }

    public static Set<String> getKeysFromCache(ConfigCacheClient store) {
        ConfigContainer container = store.getBlocking();
        return container == null ? Collections.<String>emptySet() : container.values.keySet();
    }

    /** Null when the store has no such key. */
    public static String getStringFromCache(ConfigCacheClient store, String key) {
        ConfigContainer container = store.getBlocking();
        return container == null ? null : container.values.get(key);
    }

    public static void logParameterValueDoesNotExist(String key, String type) {
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", type, key));
    }
}
