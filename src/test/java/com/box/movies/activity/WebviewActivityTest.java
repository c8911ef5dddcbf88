package com.box.movies.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.time.Duration;

import android.os.Looper;

import app.parser.CipherHelper;
import com.ironsource.mediationsdk.IronSource;

import static com.box.movies.activity.SelectPlayerActivityTest.LINK_KEY;
import static com.box.movies.activity.SelectPlayerActivityTest.b64;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {

    /** The intent the All button of the player selection sends. */
    private static Intent allTapped(Class<? extends Activity> player, String time) {
        return new Intent(RuntimeEnvironment.getApplication(), player)
                .putExtra(LINK_KEY, "https://http:player.movies.example?id=101&sub=101").putExtra(b64("dGltZQ=="), time);
    }

    private static String loaded(WebviewActivity player) {
        return shadowOf(player.webView).getLastLoadedUrl();
    }

    /** The token as the web player's host checks it: from the package name and the time. */
    private static String token(String packageAndTime) throws Exception {
        String first = CipherHelper.create(b64(b64(b64(b64("V1hwQmVHUlZOVFppUlRWVFlUSlNTbFZyYUZkVWJFNVZWMnR3YTFWVU1Eaz0=")))), packageAndTime).value;
        return URLEncoder.encode(CipherHelper.create(b64(b64("YlVOTFpFNWpWM05GWTFaTlFrVjJZdz09")), first).value, "utf-8");
    }

    @Test
    public void theWebPlayerLoadsTheLinkWithATokenOfPackageAndTimeAndTogglesFullScreen() throws Exception {
        WebviewActivity player = Robolectric.buildActivity(WebviewActivity.class, allTapped(WebviewActivity.class, "1700000000")).setup().get();
        String url = loaded(player);
        assertEquals("https://player.movies.example?id=101&sub=101" + b64(b64("Sm5abGNqMD0=")) + token("com.cms.box.movies1700000000"), url);
        assertNotEquals(url, loaded(Robolectric.buildActivity(WebviewActivity.class, allTapped(WebviewActivity.class, "1700000001")).setup().get()));

        player.chromeClient.onShowCustomView(new View(player), new WebChromeClient.CustomViewCallback() {
            @Override
            public void onCustomViewHidden() {
            }
        });
        int flags = player.getWindow().getAttributes().flags;
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        player.chromeClient.onHideCustomView();
        assertEquals(0, player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Test
    public void withoutTheLinkTheWebPlayerShowsTheErrorAndLoadsNothing() {
        String error = b64("RXJyb3IgISBDYW50IGdldCBzZXJ2ZXIgISBQbGVhc2UgdHJ5IGFub3RoZXIgbW92aWVz");
        Intent noLink = allTapped(WebviewActivity.class, "1700000000");
        noLink.removeExtra(LINK_KEY);
        assertNull(loaded(Robolectric.buildActivity(WebviewActivity.class, noLink).setup().get()));
        assertEquals(error, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCmsWebPlayerShowsAnInterstitialEveryDelayForNonVipUsersOnly() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putString("player_ads_delay", "30").putBoolean("vip", false).commit();
        com.cms.app.activity.WebviewActivity player = Robolectric.buildActivity(com.cms.app.activity.WebviewActivity.class,
                allTapped(com.cms.app.activity.WebviewActivity.class, "1700000000")).setup().get();
        IronSource.init(player, "stand-in key");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertFalse(shadowOf(player.webView).wasOnPauseCalled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shadowOf(player.webView).wasOnPauseCalled());
        assertTrue(shadowOf(player.webView).wasOnResumeCalled());
        IronSource.init(player, "");

        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("vip", true).commit();
        com.cms.app.activity.WebviewActivity vip = Robolectric.buildActivity(com.cms.app.activity.WebviewActivity.class,
                allTapped(com.cms.app.activity.WebviewActivity.class, "1700000000")).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(shadowOf(vip.webView).wasOnPauseCalled());
    }
}
