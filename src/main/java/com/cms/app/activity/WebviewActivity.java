/*
 * Shows a web page in a full-screen player that keeps the screen on, and runs timed ads for
 * non-VIP users. onCreate hides the system bars and reads the ad interval from shared preferences.
 * It then builds the page URL from intent extras and a key made by CipherHelper, and loads that
 * URL into the VideoEnabledWebView through a VideoChromeClient. The client's fullscreen listener
 * switches the window flags as video enters or leaves fullscreen. One Handler drives the ad loop,
 * and onDestroy clears it before destroying the web view.
 */
package com.cms.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.parser.CipherHelper;
import app.parser.VideoChromeClient;

import com.box.movies.ultis.VideoEnabledWebView;
import com.box.movies.util.AdHelper;
import com.cms.box.movies.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WebviewActivity extends Activity {

    /**
     * Ad callbacks pause and resume this view, so it must be set in onCreate before the first ad
     * runs.
     */
    public VideoEnabledWebView webView;
    public RelativeLayout nonVideoLayout;
    public VideoChromeClient chromeClient;

    /**
     * Starts as a parse of an empty string and is replaced only when the URL is built without
     * error; if building fails, it keeps that value.
     */
    public Uri uri = Uri.parse("");
    /**
     * Shared by adRunnable and the 45-second runnable; onDestroy removes every message from it
     * with a null token.
     */
    public Handler handler = new Handler();

    /**
     * Holds milliseconds once onCreate runs; the starting value of 1200 is overwritten before any
     * timer is posted.
     */
    public int adsDelay = 1200;
    /**
     * Sticky immersive mode lets a swipe show the bars for a moment, after which they hide again;
     * it is reapplied in onResume and after each ad.
     */
    public void hideSystemUi() {

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                |View.SYSTEM_UI_FLAG_FULLSCREEN
                |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
    @Override
    public void onBackPressed() {
        try {
            // Back finishes the activity directly and does not call super, so it never steps back
            // through the WebView's history.
            this.finish();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        hideSystemUi();
        setContentView(R.layout.activity_watch);
        webView = (VideoEnabledWebView) findViewById(R.id.webView);

        nonVideoLayout = (RelativeLayout) findViewById(R.id.nonVideoLayout);

        Context context = getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        String delay = prefs.getString("player_ads_delay", "1200");
        // The preference is read as seconds and multiplied by 1000: the default "1200" gives
        // 1,200,000 ms, which is 20 minutes. Any value above 2,147,483 overflows int and wraps.
        adsDelay = Integer.parseInt(delay);
        adsDelay = adsDelay * 1000;

        Toast.makeText(getApplicationContext(), decodeBase64("TG9hZGRpbmcgbW92aWVzLi4uIGl0IHdpbGwgdGFrZSBhIG1pbnV0ZSAh"), Toast.LENGTH_SHORT).show();

        try {
            Intent intent = getIntent();
            // extra keys, cipher keys and the query parameter are Base64-encoded one or more times
            String encode = intent.getStringExtra(decodeBase64(decodeBase64("YkdsdWF3PT0=")));
            encode = encode.replace("https://http:", "https://");
            String time = intent.getStringExtra(decodeBase64("dGltZQ=="));
            // The key comes from a decoded constant plus the package name joined to the time
            // extra, so a different time value gives a different key.
            String key1 = CipherHelper.create(decodeBase64(decodeBase64(decodeBase64(decodeBase64("V1hwQmVHUlZOVFppUlRWVFlUSlNTbFZyYUZkVWJFNVZWMnR3YTFWVU1Eaz0=")))), getPackageName() + time).value;
            String domain1 = CipherHelper.create(decodeBase64(decodeBase64("YlVOTFpFNWpWM05GWTFaTlFrVjJZdz09")), key1).value;
            // The cipher output is URL-encoded so that its reserved characters cannot break the
            // query string it is appended to.
            domain1 = URLEncoder.encode(domain1, "utf-8");
            // The final URL is the link extra, then a decoded constant, then the encoded value, in
            // that order.
            uri = Uri.parse(encode + decodeBase64(decodeBase64("Sm5abGNqMD0=")) + domain1);

            View nonVideoLayout = findViewById(R.id.nonVideoLayout);
            ViewGroup videoLayout = (ViewGroup) findViewById(R.id.videoLayout);
            //noinspection all
            View loadingView = getLayoutInflater().inflate(R.layout.activity_watch, null);

            chromeClient = new VideoChromeClient(nonVideoLayout, videoLayout, loadingView, webView)
            {
                // Subscribe to standard events, such as onProgressChanged()...
                @Override
                public void onProgressChanged(WebView view, int progress) {

                }
            };
            // Entering fullscreen sets FLAG_FULLSCREEN and FLAG_KEEP_SCREEN_ON and dims the bars.
            // Leaving clears both flags, so the keep-screen-on flag added in onCreate is also gone
            // after the first exit.
            chromeClient.fullscreenListener = new VideoChromeClient.OnFullscreenListener() {
                @Override
                public void onFullscreenChanged(boolean isFullscreen) {
                    if (isFullscreen) {
                        WindowManager.LayoutParams attrs = getWindow().getAttributes();
                        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                        attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                        getWindow().setAttributes(attrs);
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                    } else {
                        WindowManager.LayoutParams attrs = getWindow().getAttributes();
                        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                        attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                        getWindow().setAttributes(attrs);
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                }
            };
            webView.setWebChromeClient(chromeClient);
            webView.loadUrl(uri.toString());


        } catch (Exception e) {
            e.printStackTrace();
            // app starts empty, so the toast still shows, with no text, if decoding throws.
            String app = "";
            try {
                app = decodeBase64("RXJyb3IgISBDYW50IGdldCBzZXJ2ZXIgISBQbGVhc2UgdHJ5IGFub3RoZXIgbW92aWVz");
            } catch (Exception ignored) {
            }
            Toast.makeText(WebviewActivity.this, app, Toast.LENGTH_SHORT).show();
        }

        Context context2 = getApplicationContext();
        SharedPreferences prefs2 = context2.getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        Boolean vip = prefs2.getBoolean("vip", Boolean.FALSE);
        // VIP status is read fresh here; when it is true, no timer is posted at all.
        if (!vip) {
            // adRunnable re-posts itself, so non-VIP users get an ad every adsDelay milliseconds
            // while the activity lives; onDestroy cancels both timers.
            handler.postDelayed(adRunnable, adsDelay);
            // After 60000 ms this runnable reposts itself every 45000 ms and does no other work;
            // it stops only when onDestroy clears the handler.
            handler.postDelayed(new Runnable() {
                public void run() {
                    handler.postDelayed(this, 45000);
                }
            }, 60000);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, adRunnable would keep showing ads for a finished activity.
        handler.removeCallbacksAndMessages(null);
        try{
            // Any exception from destroy is swallowed, so onDestroy always completes.
            webView.destroy();
        }catch (Exception e){

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Flags set earlier can be lost while the activity is in the background, so they are
        // applied again on each resume.
        hideSystemUi();
    }

    // Decodes Base64 as UTF-8: "" when the input cannot be decoded, null when UTF-8 is unsupported
    private static String decodeBase64(String encoded) {
        try {
            // Flag 0 is Base64.DEFAULT.
            byte[] bytes = Base64.decode(encoded, 0);
            try {
                return new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            }
        } catch (Exception e) {
            return "";
        }
    }

    Handler adsHandler = new Handler();
    /**
     * Each run shows one ad. A shown ad pauses the web view, and a closed or failed ad resumes it
     * and hides the bars again.
     */
    public Runnable adRunnable = new Runnable() {
        @Override
        public void run() {
            final AdHelper adMob = new AdHelper();
            adMob.show(WebviewActivity.this, new AdHelper.AdListener() {
                @Override
                public void onAdClosed() {
                    hideSystemUi();
                    webView.onResume();
                }

                @Override
                public void onAdShown() {
                    webView.onPause();
                }

                @Override
                public void onAdFailed() {
                    hideSystemUi();
                    webView.onResume();
                }
            });

            // The next run is posted right after show is called, without waiting for any ad
            // callback, so the interval is counted from the request.
            handler.postDelayed(adRunnable, adsDelay);

        }
    };
}
