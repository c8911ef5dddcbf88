/*
 * Handles IronSource banner callbacks for a banner placed in a FrameLayout. A successful load
 * leaves the view untouched. A failed load takes the banner out of the frame.
 */
package app.common.core.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

/** IronSource banner events: a loaded banner stays in its frame; a failed one is taken out. */
public class BannerEventsListener implements BannerListener {
    private final IronSourceBannerLayout banner;
    private final Activity activity;
    private final FrameLayout frame;

    public BannerEventsListener(BannerAdManager manager, IronSourceBannerLayout banner, Activity activity, FrameLayout frame) {
        this.banner = banner;
        this.activity = activity;
        this.frame = frame;
    }

    @Override
    public void onBannerAdLoaded() {
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError error) {
        // View hierarchy changes must run on the UI thread, so the removal is posted through the
        // activity whatever thread the callback arrives on.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                frame.removeView(banner);
            }
        });
    }
}
