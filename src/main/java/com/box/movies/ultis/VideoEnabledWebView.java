package com.box.movies.ultis;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The players' WebView: runs the player page's script; its VideoChromeClient takes the page's
 * video to full screen.
 */
public class VideoEnabledWebView extends WebView {
    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // JavaScript is enabled at construction, so every instance runs page scripts.
        getSettings().setJavaScriptEnabled(true);
    }
}
