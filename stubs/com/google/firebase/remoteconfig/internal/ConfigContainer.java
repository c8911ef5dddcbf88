/* Stand-in for Firebase Remote Config's ConfigContainer: the values of one fetch and its time. */
package com.google.firebase.remoteconfig.internal;

import java.util.Date;
import java.util.Map;

public class ConfigContainer {
    public final Map<String, String> values;
    public final Date fetchTime;

    public ConfigContainer(Map<String, String> values, Date fetchTime) {
        this.values = values;
        this.fetchTime = fetchTime;
    }
}
