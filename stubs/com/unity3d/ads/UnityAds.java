/*
 * Stand-in for the Unity Ads SDK (com.unity3d.ads.UnityAds), called members only: initialize
 * records the game id and completes without network; without an id it fails. The listener is
 * called on the main looper.
 */
package com.unity3d.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {
    public enum UnityAdsInitializationError { INVALID_ARGUMENT }

    static String gameId = "";

    public static void initialize(Context context, String gameId, IUnityAdsInitializationListener listener, boolean testMode) {
        // testMode is ignored; the SDK serves test ads when true.
        UnityAds.gameId = gameId == null ? "" : gameId;
        boolean hasId = !UnityAds.gameId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (hasId) {
                listener.onInitializationComplete();
            } else {
                listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "No game id");
            }
        });
    }
}
