/* Stand-in for IronSource's integration check (com.ironsource.mediationsdk.integration.IntegrationHelper). */
package com.ironsource.mediationsdk.integration;

import android.app.Activity;

public class IntegrationHelper {
    /**
     * Does nothing here; the SDK checks the integration and logs the result to Logcat.
     */
    public static void validateIntegration(Activity activity) {
    }
}
