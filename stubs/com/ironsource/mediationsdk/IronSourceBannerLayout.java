/*
 * Stand-in for the IronSource banner view (com.ironsource.mediationsdk.IronSourceBannerLayout):
 * a frame that, once loaded with an app key, shows a plain "Ad" banner of the requested size.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    private final ISBannerSize size;
    private BannerListener bannerListener;

    public IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
    }

    public void setBannerListener(BannerListener listener) {
        bannerListener = listener;
    }

    /**
     * Without a key this fails at once, instead of requesting an ad.
     */
    void load() {
        if (!IronSource.hasKey()) {
            if (bannerListener != null) {
                bannerListener.onBannerAdLoadFailed(new IronSourceError(606, "No app key"));
            }
            return;
        }
        // A grey "Ad" label takes the place of the network ad IronSource would render.
        TextView ad = new TextView(getContext());
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(Color.LTGRAY);
        float density = getResources().getDisplayMetrics().density;
        addView(ad, new LayoutParams((int) (size.width * density), (int) (size.height * density), Gravity.CENTER));
        if (bannerListener != null) {
            bannerListener.onBannerAdLoaded();
        }
    }
}
