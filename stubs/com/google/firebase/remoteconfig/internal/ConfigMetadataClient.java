/* Stand-in for Firebase Remote Config's settings store (ConfigMetadataClient): its preferences and their lock. */
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigMetadataClient {
    public final SharedPreferences preferences;
    public final Object frcInfoLock = new Object();

    public ConfigMetadataClient(Context context) {
        preferences = context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE);
    }
}
