package com.box.movies.util;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

/** Loads an IronSource banner into a frame; the frame is hidden when no banner comes. */
public class AdLoader {

    public void load(Activity activity, final FrameLayout frame) {
        IronSourceBannerLayout banner = IronSource.createBanner(activity, ISBannerSize.SMART);
        frame.addView(banner);
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                frame.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
                frame.setVisibility(View.GONE);
            }
        });
        IronSource.loadBanner(banner);
    }
}
