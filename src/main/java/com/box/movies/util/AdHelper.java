/*
 * Each show call installs a new global IronSource interstitial listener that forwards to the given
 * AdListener. It then shows a ready ad at once, or starts a load whose ready event shows it. A
 * failed load and a failed show both map to onAdFailed, and an opened ad fires onAdShown then
 * onAdOpened.
 */
package com.box.movies.util;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Shows an IronSource interstitial, loading one first when none is ready, and reports its events
 * to the listener.
 */
public class AdHelper {

    /** The interstitial's events; each one is optional. */
    public interface AdListener {
        /**
         * The empty defaults let a caller override only the events it needs.
         */
        default void onAdLoaded() {
        }

        default void onAdShown() {
        }

        default void onAdOpened() {
        }

        default void onAdLeftApplication() {
        }

        default void onAdClosed() {
        }

        default void onAdFailed() {
        }
    }

    public void show(Activity activity, final AdListener listener) {
        // Set before showing or loading so that the coming ready event reaches this listener; a
        // later show call replaces it.
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                listener.onAdLoaded();
                // Showing here means a freshly loaded ad is displayed as soon as it arrives.
                IronSource.showInterstitial();
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {
                listener.onAdFailed();
            }

            @Override
            public void onInterstitialAdOpened() {
                listener.onAdShown();
                listener.onAdOpened();
            }

            @Override
            public void onInterstitialAdClosed() {
                listener.onAdClosed();
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {
                listener.onAdFailed();
            }
        });
        // An ad that is already ready is shown directly, so onAdLoaded is not called in that case.
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();
        } else {
            IronSource.loadInterstitial();
        }
    }
}
