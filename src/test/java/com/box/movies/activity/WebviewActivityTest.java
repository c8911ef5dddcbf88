/*
 * Builds the web players from the intent sent by the player selection's All button, then checks
 * what they load and how they react. For the box WebviewActivity, the loaded URL is the link
 * followed by a suffix that depends on the time extra, and showing a custom view toggles the
 * fullscreen window flag. Without the link, that player loads nothing and shows two toasts. For
 * the cms WebviewActivity, a "player_ads_delay" in seconds paces a pause and resume of the web
 * view for non-VIP users. Destroying that screen leaves no task scheduled, and VIP users never see
 * the pause within the time tested.
 */
package com.box.movies.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import android.os.Looper;

import com.ironsource.mediationsdk.IronSource;

import static com.box.movies.activity.SelectPlayerActivityTest.LINK;
import static com.box.movies.activity.SelectPlayerActivityTest.allTapped;
import static com.box.movies.activity.SelectPlayerActivityTest.replaced;
import static com.box.movies.activity.SelectPlayerActivityTest.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web players on the intent the player selection's All button sends. */
@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {

    /**
     * Each call builds a fresh activity from the same intent, so repeated calls can be compared.
     */
    private static WebviewActivity webPlayer(Intent intent) {
        return Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
    }

    private static String loaded(WebviewActivity player) {
        // The shadow records the last URL passed to loadUrl, and null means nothing was loaded.
        return shadowOf(player.webView).getLastLoadedUrl();
    }

    @Test
    public void theWebPlayerLoadsTheLinkWithATokenOfTheTimeAndTogglesFullScreen() throws Exception {
        Intent all = allTapped(SelectPlayerActivity.class);
        // With the link removed, the time in seconds is the only extra left.
        List<String> values = values(all);
        values.remove(LINK);
        String time = values.get(0);
        WebviewActivity player = webPlayer(all);
        String url = loaded(player);
        assertTrue(url.startsWith(LINK) && url.length() > LINK.length());
        // The same intent gives the same URL, so the suffix depends only on the extras.
        assertEquals(url, loaded(webPlayer(all)));
        // Moving the time one second later changes the suffix but keeps the link as the prefix.
        String later = loaded(webPlayer(replaced(all, time, String.valueOf(Long.parseLong(time) + 1))));
        assertTrue(later.startsWith(LINK));
        assertNotEquals(url, later);

        // Showing a custom view sets FLAG_FULLSCREEN on the window, and hiding it clears the flag
        // again.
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
    public void withoutTheLinkTheWebPlayerShowsAToastAndLoadsNothing() throws Exception {
        Intent noLink = replaced(allTapped(SelectPlayerActivity.class), LINK, null);
        int toasts = ShadowToast.shownToastCount();
        // With no link the shadow records no loaded URL.
        assertNull(loaded(webPlayer(noLink)));
        // the loading notice, then the error
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
    }

    @Test
    public void theCmsWebPlayerShowsAnInterstitialEveryDelayForNonVipUsersOnlyUntilItCloses() throws Exception {
        Intent all = allTapped(com.cms.app.activity.SelectPlayerActivity.class);
        assertEquals(com.cms.app.activity.WebviewActivity.class.getName(), all.getComponent().getClassName());
        Context app = RuntimeEnvironment.getApplication();
        // The 30-second delay and vip false are written before the screen is built, so they are in
        // place when it starts.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putString("player_ads_delay", "30").putBoolean("vip", false).commit();
        ActivityController<com.cms.app.activity.WebviewActivity> controller = Robolectric.buildActivity(com.cms.app.activity.WebviewActivity.class, all).setup();
        com.cms.app.activity.WebviewActivity player = controller.get();
        IronSource.init(player, "stand-in key");
        // After 29 of the 30 seconds the web view has not been paused; the 30th second pauses it,
        // and it is resumed afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertFalse(shadowOf(player.webView).wasOnPauseCalled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shadowOf(player.webView).wasOnPauseCalled());
        assertTrue(shadowOf(player.webView).wasOnResumeCalled());
        IronSource.init(player, "");
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // A zero next task time means nothing is left on the main looper, so the repeating delay
        // stopped with the screen.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("vip", true).commit();
        com.cms.app.activity.WebviewActivity vip = Robolectric.buildActivity(com.cms.app.activity.WebviewActivity.class, all).setup().get();
        // A VIP user sees no pause even after 61 seconds, past two 30-second delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(shadowOf(vip.webView).wasOnPauseCalled());
    }
}
