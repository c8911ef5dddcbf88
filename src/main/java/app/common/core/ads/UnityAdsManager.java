package app.common.core.ads;

import android.util.Log;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

/** Unity Ads set-up: the game id the splash initialises with, and the listener told the outcome. */
public class UnityAdsManager {
    /**
     * Static, so the value set before initialising is what both callbacks log. It is null until
     * assigned.
     */
    public static String gameId;

    /**
     * Only logs the outcome; a failed initialisation is not retried here.
     */
    public final IUnityAdsInitializationListener initializationListener = new IUnityAdsInitializationListener() {
        @Override
        public void onInitializationComplete() {
            Log.d("UnityAds", "initialized, game id " + gameId);
        }

        @Override
        public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
            Log.w("UnityAds", "initialization failed: " + error + " " + message);
        }
    };
}
