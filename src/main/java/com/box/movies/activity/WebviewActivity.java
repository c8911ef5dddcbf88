/*
 * Opens a player page in a WebView, full screen with the screen kept on. onCreate reads two string
 * extras from the launching Intent and runs the package name plus the second extra through two
 * chained CipherHelper.create steps. It URL-encodes the result and loads the first extra, a
 * decoded constant and that token as one URL. A VideoChromeClient moves video between the
 * non-video and video layouts, and its fullscreen listener switches the window flags. A failure
 * while building or loading the URL is caught and shown as a toast.
 */
package com.box.movies.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.cms.box.movies.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WebviewActivity extends Activity {
    private Handler delayHandler = new Handler();
    public com.box.movies.ultis.VideoEnabledWebView webView;
    /**
     * Holds a parse of the empty string until onCreate builds the real address.
     */
    public Uri videoUri = Uri.parse("");
    public VideoChromeClient chromeClient;

    Handler handler = new Handler();
    public int adsDelay = 1200;

    /**
     * Back closes the activity; any exception from finish is ignored.
     */
    @Override
    public void onBackPressed() {
        try {
            finish();
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        String str;
        super.onCreate(bundle);
        // Keeps the screen on and hides the status and navigation bars in immersive sticky mode,
        // drawing the layout behind them.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
        setContentView(R.layout.activity_watch);
        getApplicationContext();
        this.webView = findViewById(R.id.webView);
        RelativeLayout relativeLayout = findViewById(R.id.nonVideoLayout);

        Context context = getApplicationContext();
        // The preference is stored as text; a value that is not an integer makes parseInt throw
        // here, outside the try below, so the exception is not caught in this method. With the
        // default "1200" the next line gives 1200 * 1000 = 1,200,000.
        this.adsDelay = Integer.parseInt(context.getSharedPreferences(context.getPackageName(),0).getString("player_ads_delay","1200"));
        this.adsDelay = this.adsDelay * 1000;


        Toast.makeText(getApplicationContext(), decodeBase64("TG9hZGRpbmcgbW92aWVzLi4uIGl0IHdpbGwgdGFrZSBhIG1pbnV0ZSAh"), Toast.LENGTH_SHORT).show();

        try {


            Intent intent = getIntent();
            // getStringExtra gives null when the extra is absent; replace then throws and the
            // catch below shows the error toast.
            String stringExtra = intent.getStringExtra(decodeBase64(decodeBase64("YkdsdWF3PT0=")));
            stringExtra = stringExtra.replace("https://http:", "https://");

            String stringExtra2 = intent.getStringExtra(decodeBase64("dGltZQ=="));


            // If the second extra is missing, string concatenation adds the text "null" rather
            // than throwing, so the token is still built.
            CipherHelper cipher5 = CipherHelper.create(decodeBase64(decodeBase64(decodeBase64(decodeBase64("V1hwQmVHUlZOVFppUlRWVFlUSlNTbFZyYUZkVWJFNVZWMnR3YTFWVU1Eaz0=")))), getPackageName() + stringExtra2);
            // The output of the first create is the input of the second, so the two steps cannot
            // be swapped.
            CipherHelper cipher6 = CipherHelper.create(decodeBase64(decodeBase64("YlVOTFpFNWpWM05GWTFaTlFrVjJZdz09")), cipher5.value);
            // The token is URL-encoded because it is appended as a query value.
            String encode = URLEncoder.encode(cipher6.value, "utf-8");


            // The address must exist before loadUrl below; a malformed extra is not checked here
            // and goes to the WebView as it is.
            this.videoUri = Uri.parse(stringExtra + decodeBase64(decodeBase64("Sm5abGNqMD0=")) + encode);

            final View nonVideoLayout = findViewById(R.id.nonVideoLayout);
            final ViewGroup videoLayout = findViewById(R.id.videoLayout);
            // The loading view is inflated with no parent, so it is not attached to the screen
            // until the chrome client adds it.
            final View loadingView = getLayoutInflater().inflate(R.layout.activity_watch, null);

            // The empty override means this client does nothing with page-load progress.
            this.chromeClient = new VideoChromeClient(nonVideoLayout, videoLayout, loadingView, this.webView) {

                @Override
                public void onProgressChanged(WebView view, int progress) {

                }
            };
            // Entering fullscreen sets FLAG_FULLSCREEN and FLAG_KEEP_SCREEN_ON and returns early;
            // leaving clears both, so the keep-screen-on flag added in onCreate is also dropped
            // after the first exit from fullscreen.
            this.chromeClient.fullscreenListener = new VideoChromeClient.OnFullscreenListener() {
                public void onFullscreenChanged(boolean isFullscreen) {
                    if (isFullscreen) {
                        WindowManager.LayoutParams attrs = getWindow().getAttributes();
                        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                        attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                        getWindow().setAttributes(attrs);
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                        return;
                    }

                    WindowManager.LayoutParams attrs2 = getWindow().getAttributes();
                    attrs2.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs2.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs2);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            };
            // The chrome client is set before loadUrl so it receives callbacks from the first
            // load.
            this.webView.setWebChromeClient(this.chromeClient);
            this.webView.loadUrl(this.videoUri.toString());
        } catch (Exception e2) {
            e2.printStackTrace();
            str = decodeBase64("RXJyb3IgISBDYW50IGdldCBzZXJ2ZXIgISBQbGVhc2UgdHJ5IGFub3RoZXIgbW92aWVz");
            Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        try {
            // A null or already released webView makes this throw; the exception is ignored so
            // onDestroy still completes.
            this.webView.destroy();
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 5894 is the sum of the six flags set in onCreate (256 + 4096 + 512 + 2 + 1024 + 4),
        // applied again on each resume.
        getWindow().getDecorView().setSystemUiVisibility(5894);
    }

    // Decodes Base64 text as UTF-8; gives "" when the input cannot be decoded.
    private static String decodeBase64(String input) {
        try {
            byte[] bytes = Base64.decode(input, Base64.DEFAULT);
            try {
                return new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                // This path gives null, not "", so callers would get null here.
                return null;
            }
        } catch (Exception e) {
            return "";
        }
    }

}
