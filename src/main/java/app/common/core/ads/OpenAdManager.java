package app.common.core.ads;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/** The app-open ad: an IronSource interstitial loaded and shown as soon as it is ready. */
public class OpenAdManager {
    public interface AdCallback {
        void onShown();

        void onDismissed();

        void onFailed();
    }

    public void showAd(Activity activity, final AdCallback callback) {
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                IronSource.showInterstitial();
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {
                callback.onFailed();
            }

            @Override
            public void onInterstitialAdOpened() {
                callback.onShown();
            }

            @Override
            public void onInterstitialAdClosed() {
                callback.onDismissed();
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {
                callback.onFailed();
            }
        });
        IronSource.loadInterstitial();
    }
}
