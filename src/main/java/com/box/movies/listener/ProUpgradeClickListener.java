package com.box.movies.listener;

import android.view.View;

import com.box.movies.activity.ProActivity;

/** Upgrade button of ProActivity: starts the purchase of the vipKey product. */
public class ProUpgradeClickListener implements View.OnClickListener {
    private final ProActivity activity;

    public ProUpgradeClickListener(ProActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Uses the activity's own billingHelper with the fixed vipKey product.
        activity.billingHelper.purchase(activity, ProActivity.vipKey);
    }
}
