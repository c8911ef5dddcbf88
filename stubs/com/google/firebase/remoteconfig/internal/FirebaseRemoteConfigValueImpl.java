/* Stand-in for Firebase Remote Config's value (FirebaseRemoteConfigValueImpl): a string and its source (0 static, 1 default, 2 remote). */
package com.google.firebase.remoteconfig.internal;

public class FirebaseRemoteConfigValueImpl {
    /**
     * Both arguments are dropped here; Firebase keeps the value and its source.
     */
    public FirebaseRemoteConfigValueImpl(String value, int source) {
    }
}
