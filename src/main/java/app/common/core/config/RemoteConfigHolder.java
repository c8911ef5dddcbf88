package app.common.core.config;

import c.g.d.z.c_2;

/** Keeps the remote config client the splash made, for the fetch callbacks that read it back. */
public class RemoteConfigHolder {
    private static final RemoteConfigHolder instance = new RemoteConfigHolder();
    public c_2 remoteConfig;

    public static RemoteConfigHolder getInstance() {
        return instance;
    }
}
