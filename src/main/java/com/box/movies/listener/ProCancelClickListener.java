package com.box.movies.listener;

import app.movies.core.listener.BackClickListener;

import com.box.movies.activity.ProActivity;

/** Cancel button of ProActivity: closes the screen. */
public class ProCancelClickListener extends BackClickListener {
    /**
     * All behaviour comes from BackClickListener. This class only fixes the activity type.
     */
    public ProCancelClickListener(ProActivity activity) {
        super(activity);
    }
}
