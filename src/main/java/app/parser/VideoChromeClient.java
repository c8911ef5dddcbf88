/*
 * Moves a WebView page's HTML5 full-screen video into a separate container and back.
 * onShowCustomView hides the normal layout, adds the video view and keeps WebView's callback.
 * onHideCustomView undoes those steps in reverse and hands the view back. The optional listener
 * hears both transitions, and the loading view is given to WebView while video buffers.
 */
package app.parser;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import com.box.movies.ultis.VideoEnabledWebView;

/**
 * Chrome client of the players' WebView: shows the page's full-screen video in videoLayout in
 * place of nonVideoLayout, and tells the fullscreenListener when it enters and leaves.
 */
public class VideoChromeClient extends WebChromeClient {
    public interface OnFullscreenListener {
        void onFullscreenChanged(boolean isFullscreen);
    }

    public OnFullscreenListener fullscreenListener;
    private final View nonVideoLayout;
    private final ViewGroup videoLayout;
    private final View loadingView;
    /**
     * Non-null only while in full screen; onHideCustomView uses it to tell whether there is
     * anything to undo.
     */
    private View videoView;
    /**
     * WebView must be told onCustomViewHidden when full screen ends, or the page stays in its
     * full-screen state.
     */
    private CustomViewCallback videoCallback;

    public VideoChromeClient(View nonVideoLayout, ViewGroup videoLayout, View loadingView, VideoEnabledWebView webView) {
        this.nonVideoLayout = nonVideoLayout;
        this.videoLayout = videoLayout;
        this.loadingView = loadingView;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        videoView = view;
        videoCallback = callback;
        nonVideoLayout.setVisibility(View.INVISIBLE);
        // MATCH_PARENT both ways so the video fills the whole container.
        videoLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoLayout.setVisibility(View.VISIBLE);
        if (fullscreenListener != null) {
            fullscreenListener.onFullscreenChanged(true);
        }
    }

    @Override
    public void onHideCustomView() {
        // Ignores a hide with no show before it, or a second hide, which would otherwise remove
        // nothing and call a stale or null callback.
        if (videoView == null) {
            return;
        }
        videoLayout.setVisibility(View.INVISIBLE);
        videoLayout.removeView(videoView);
        nonVideoLayout.setVisibility(View.VISIBLE);
        videoCallback.onCustomViewHidden();
        // Cleared last, so a repeated hide returns at the guard above.
        videoView = null;
        if (fullscreenListener != null) {
            fullscreenListener.onFullscreenChanged(false);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        // Returned as-is, so WebView gets null here if the caller passed no loading view.
        return loadingView;
    }
}
