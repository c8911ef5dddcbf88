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

/**
 * Shows a URL built from intent extras in a full-screen WebView and toggles window flags when the
 * page enters or leaves full-screen video.
 */
public class WebviewActivity extends Activity {
    private Handler delayHandler = new Handler();
    public com.box.movies.ultis.VideoEnabledWebView webView;
    public Uri videoUri = Uri.parse("");
    public VideoChromeClient chromeClient;

    Handler handler = new Handler();
    public int adsDelay = 1200;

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
        // 128 is FLAG_KEEP_SCREEN_ON, so the screen stays on while the video plays.
        getWindow().addFlags(128);
        // 5894 is 0x1706: hide navigation, full-screen, layout stable, layout behind navigation
        // and status bars, immersive sticky.
        getWindow().getDecorView().setSystemUiVisibility(5894);
        setContentView(R.layout.activity_watch);
        getApplicationContext();
        this.webView = findViewById(R.id.webView);
        RelativeLayout relativeLayout = findViewById(R.id.nonVideoLayout);

        Context context = getApplicationContext();
        // The preference is stored as text in seconds and must parse as an integer; the default
        // "1200" becomes 1,200,000 ms after the next line.
        this.adsDelay = Integer.parseInt(context.getSharedPreferences(context.getPackageName(),0).getString("player_ads_delay","1200"));
        this.adsDelay = this.adsDelay * 1000;


        Toast.makeText(getApplicationContext(), decodeBase64("TG9hZGRpbmcgbW92aWVzLi4uIGl0IHdpbGwgdGFrZSBhIG1pbnV0ZSAh"), Toast.LENGTH_SHORT).show();

        try {


            Intent intent = getIntent();
            String stringExtra = intent.getStringExtra(decodeBase64(decodeBase64("YkdsdWF3PT0=")));
            stringExtra = stringExtra.replace("https://http:", "https://");

            String stringExtra2 = intent.getStringExtra(decodeBase64("dGltZQ=="));


            // The second key depends on the package name and the "time" extra, so a different
            // package or a missing extra yields a different key.
            CipherHelper cipher5 = CipherHelper.create(decodeBase64(decodeBase64(decodeBase64(decodeBase64("V1hwQmVHUlZOVFppUlRWVFlUSlNTbFZyYUZkVWJFNVZWMnR3YTFWVU1Eaz0=")))), getPackageName() + stringExtra2);
            // The output of the first create is the input of the second, so the two steps cannot
            // be swapped.
            CipherHelper cipher6 = CipherHelper.create(decodeBase64(decodeBase64("YlVOTFpFNWpWM05GWTFaTlFrVjJZdz09")), cipher5.value);
            // The token is URL-encoded because it is appended as a query value.
            String encode = URLEncoder.encode(cipher6.value, "utf-8");


            this.videoUri = Uri.parse(stringExtra + decodeBase64(decodeBase64("Sm5abGNqMD0=")) + encode);

            final View nonVideoLayout = findViewById(R.id.nonVideoLayout);
            final ViewGroup videoLayout = findViewById(R.id.videoLayout);
            final View loadingView = getLayoutInflater().inflate(R.layout.activity_watch, null);

            this.chromeClient = new VideoChromeClient(nonVideoLayout, videoLayout, loadingView, this.webView) {

                @Override
                public void onProgressChanged(WebView view, int progress) {

                }
            };
            this.chromeClient.fullscreenListener = new VideoChromeClient.OnFullscreenListener() {
                public void onFullscreenChanged(boolean z) {
                    if (z) {
                        WindowManager.LayoutParams attrs = getWindow().getAttributes();
                        // 1024 is FLAG_FULLSCREEN and 128 keeps the screen on while video is
                        // full-screen.
                        attrs.flags |= 1024;
                        attrs.flags |= 128;
                        getWindow().setAttributes(attrs);
                        getWindow().getDecorView().setSystemUiVisibility(1);
                        return;
                    }

                    WindowManager.LayoutParams attrs2 = getWindow().getAttributes();
                    // Clears the same two bits again; -1025 and -129 are the bitwise complements
                    // of 1024 and 128.
                    attrs2.flags &= -1025;
                    attrs2.flags &= -129;
                    getWindow().setAttributes(attrs2);
                    getWindow().getDecorView().setSystemUiVisibility(0);
                }
            };
            this.webView.setWebChromeClient(this.chromeClient);
            this.webView.loadUrl(this.videoUri.toString());
        } catch (Exception e2) {
            // Any failure above, including a missing extra, ends here with a toast, and the page
            // is not loaded.
            e2.printStackTrace();
            str = decodeBase64("RXJyb3IgISBDYW50IGdldCBzZXJ2ZXIgISBQbGVhc2UgdHJ5IGFub3RoZXIgbW92aWVz");
            Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        try {
            this.webView.destroy();
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies the immersive flags again on resume, because the system can clear them while the
        // activity is in the background.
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
                return null;
            }
        } catch (Exception e) {
            return "";
        }
    }

}
