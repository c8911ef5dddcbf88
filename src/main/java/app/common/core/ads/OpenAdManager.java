/*
 * Wraps AdHelper's show call and forwards its shown, closed and failed events one-to-one to the
 * caller's AdCallback as onShown, onDismissed and onFailed.
 */
package app.common.core.ads;

import android.app.Activity;

import com.box.movies.util.AdHelper;

/** The app-open ad: the interstitial, shown as soon as it is ready. */
public class OpenAdManager {
    public interface AdCallback {
        void onShown();

        void onDismissed();

        void onFailed();
    }

    /**
     * The anonymous listener captures callback, so it must be non-null whenever AdHelper fires an
     * event.
     */
    public void showAd(Activity activity, final AdCallback callback) {
        new AdHelper().show(activity, new AdHelper.AdListener() {
            @Override
            public void onAdShown() {
                callback.onShown();
            }

            @Override
            public void onAdClosed() {
                callback.onDismissed();
            }

            @Override
            public void onAdFailed() {
                callback.onFailed();
            }
        });
    }
}
