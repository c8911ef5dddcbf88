/* Stand-in for Firebase Remote Config's step after activation: the fetched store is emptied once its values are active. */
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.function.Consumer;

public class ActivatedFetchCleanup implements Consumer<ConfigContainer> {
    private final FirebaseRemoteConfig config;

    public ActivatedFetchCleanup(FirebaseRemoteConfig config) {
        this.config = config;
    }

    @Override
    public void accept(ConfigContainer activated) {
        config.fetchedConfigsCache.clear();
    }
}
