package app.common.core.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** Keeps the remote config client the splash made, for the fetch callbacks that read it back. */
public class RemoteConfigHolder {
    /**
     * Made when the class loads, so getInstance never returns null.
     */
    private static final RemoteConfigHolder instance = new RemoteConfigHolder();
    /**
     * Null until assigned.
     */
    public FirebaseRemoteConfig remoteConfig;

    public static RemoteConfigHolder getInstance() {
        return instance;
    }
}
