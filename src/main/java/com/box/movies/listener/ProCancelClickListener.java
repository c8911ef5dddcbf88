package com.box.movies.listener;

import android.view.View;

import com.box.movies.activity.ProActivity;

/** Cancel button of ProActivity: closes the screen. */
public class ProCancelClickListener implements View.OnClickListener {
    private final ProActivity activity;

    public ProCancelClickListener(ProActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
