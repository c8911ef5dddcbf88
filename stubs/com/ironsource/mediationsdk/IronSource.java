/*
 * Stand-in for the IronSource ad SDK (com.ironsource.mediationsdk), called members only. init
 * records the app key; with a key, banners load and interstitials and rewarded videos show and
 * complete without network; without one, they fail. Callbacks arrive on the main looper.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    public enum AD_UNIT { OFFERWALL, INTERSTITIAL, REWARDED_VIDEO, BANNER }

    static String appKey = "";
    private static RewardedVideoListener rewardedVideoListener;
    private static InterstitialListener interstitialListener;
    private static boolean interstitialReady;
    private static final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Only stores the key, and the ad units are ignored; IronSource's init also contacts its
     * servers.
     */
    public static void init(Activity activity, String key, AD_UNIT... units) {
        appKey = key == null ? "" : key;
    }

    static boolean hasKey() {
        return !appKey.isEmpty();
    }

    /**
     * Does nothing in this stub, so network state is never tracked.
     */
    public static void shouldTrackNetworkState(Activity activity, boolean track) {
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    /**
     * onRewardedVideoAvailabilityChanged is never called here, unlike IronSource; with a key, each
     * show plays through and rewards at once.
     */
    public static void showRewardedVideo() {
        main.post(() -> {
            RewardedVideoListener listener = rewardedVideoListener;
            if (listener == null) {
                return;
            }
            if (!hasKey()) {
                listener.onRewardedVideoAdShowFailed(new IronSourceError(509, "No ads to show"));
                return;
            }
            Placement placement = new Placement();
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoAdStarted();
            listener.onRewardedVideoAdEnded();
            listener.onRewardedVideoAdRewarded(placement);
            listener.onRewardedVideoAdClosed();
        });
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        main.post(() -> {
            // Readiness depends only on the app key here, not on any ad fill.
            interstitialReady = hasKey();
            if (interstitialListener == null) {
                return;
            }
            if (interstitialReady) {
                interstitialListener.onInterstitialAdReady();
            } else {
                interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(510, "No app key"));
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        main.post(() -> {
            InterstitialListener listener = interstitialListener;
            boolean ready = interstitialReady;
            interstitialReady = false;
            if (listener == null) {
                return;
            }
            if (!ready) {
                listener.onInterstitialAdShowFailed(new IronSourceError(509, "No ads to show"));
                return;
            }
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdClosed();
        });
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        main.post(banner::load);
    }
}
