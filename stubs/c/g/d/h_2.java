/*
 * Stand-in for Firebase's app object (com.google.firebase.FirebaseApp), called members only: one
 * app per application context, whose only component is Remote Config.
 */
package c.g.d;

import android.content.Context;

import c.g.d.z.j_2;

public class h_2 {
    private static h_2 instance;
    private final Context context;
    public final Components g;

    private h_2(Context context) {
        this.context = context;
        this.g = new Components(context);
    }

    /** initializeApp(context) */
    public static h_2 g(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new h_2(app);
        }
        return instance;
    }

    /** getInstance() */
    public static h_2 c() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        return instance;
    }

    /** checkNotDeleted(): the stand-in app is never deleted. */
    public void a() {
    }

    /** The app's components. */
    public static class Components {
        private final j_2 remoteConfig;

        Components(Context context) {
            remoteConfig = new j_2(context);
        }

        /** get(type): the Remote Config component. */
        public <T> T a(Class<T> type) {
            return type.cast(remoteConfig);
        }
    }
}
