package com.box.movies.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A recommendation row of the detail screen; the screen only looks it up. */
public class RecommendViews extends LinearLayout {
    public RecommendViews(Context context, AttributeSet attrs) {
        // Adds nothing to LinearLayout beyond this constructor.
        super(context, attrs);
    }
}
