package com.box.movies.util;

import android.app.Activity;
import android.widget.FrameLayout;

import app.common.core.ads.BannerAdManager;
import app.common.core.ads.BannerEventsListener;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

/** Loads an IronSource banner into a frame, as the main screen does; a failed one is taken out. */
public class AdLoader {

    public void load(Activity activity, final FrameLayout frame) {
        IronSourceBannerLayout banner = IronSource.createBanner(activity, ISBannerSize.SMART);
        // The banner is in the frame before loading. BannerEventsListener gets the frame so a
        // failed banner can be taken out of it.
        frame.addView(banner);
        banner.setBannerListener(new BannerEventsListener(new BannerAdManager(), banner, activity, frame));
        IronSource.loadBanner(banner);
    }
}
