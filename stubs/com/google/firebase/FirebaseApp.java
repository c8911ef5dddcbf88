/*
 * Stand-in for Firebase's app object (com.google.firebase.FirebaseApp), called members only: one
 * app per application context, whose only component is Remote Config.
 */
package com.google.firebase;

import android.content.Context;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;
    public final Components components;

    private FirebaseApp(Context context) {
        this.context = context;
        this.components = new Components(context);
    }

    public static FirebaseApp initializeApp(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new FirebaseApp(app);
        }
        return instance;
    }

    public static FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        return instance;
    }

    /** The stand-in app is never deleted. */
    public void checkNotDeleted() {
    }

    /** The app's components. */
    public static class Components {
        private final RemoteConfigComponent remoteConfig;

        Components(Context context) {
            remoteConfig = new RemoteConfigComponent(context);
        }

        /** The Remote Config component. */
        public <T> T get(Class<T> type) {
            // Other types throw ClassCastException here; Firebase returns any registered
            // component.
            return type.cast(remoteConfig);
        }
    }
}
