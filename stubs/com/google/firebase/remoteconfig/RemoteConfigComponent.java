/* Stand-in for Firebase's RemoteConfigComponent (com.google.firebase.remoteconfig.RemoteConfigComponent), called members only. */
package com.google.firebase.remoteconfig;

import android.content.Context;

public class RemoteConfigComponent {
    private final FirebaseRemoteConfig config;

    public RemoteConfigComponent(Context context) {
        // Built eagerly here, while Firebase creates it on the first getDefault call.
        config = new FirebaseRemoteConfig(context);
    }

    public FirebaseRemoteConfig getDefault() {
        return config;
    }
}
