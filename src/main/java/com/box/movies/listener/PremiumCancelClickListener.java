package com.box.movies.listener;

import android.content.Intent;
import android.view.View;

import com.box.movies.MainActivity;
import com.box.movies.activity.PremiumAccessActivity;

/** The premium screen's close button: goes on to the main screen when dontclose is "0", else just closes. */
public class PremiumCancelClickListener implements View.OnClickListener {
    private final PremiumAccessActivity activity;

    public PremiumCancelClickListener(PremiumAccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Writing "0".equals this way means a null dontClose just closes the screen instead of
        // throwing.
        if ("0".equals(activity.dontClose)) {
            activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
        }
        // The screen finishes in both cases. With "0" the main screen is started first.
        activity.finish();
    }
}
