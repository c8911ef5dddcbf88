/*
 * Checks what MainActivity shows at start, depending on stored prefs. A user who is not "vip" gets
 * a loaded IronSource banner, and a "vip" user gets none. A stored "newapp" brings up an install
 * prompt until "authen" is set. An update dialog appears once the stored "version" changes from
 * "1.0" to "2.0", and its button opens the stored link. Each test writes its prefs before calling
 * start, so the activity reads them during creation.
 */
package com.box.movies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.FrameLayout;

import com.cms.box.movies.R;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import support.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The prefs file named after the package, which is the file the assertions expect MainActivity
     * to read.
     */
    private SharedPreferences prefs;

    @Before
    public void loadConfig() throws Exception {
        // Runs before each test, so each test starts from the loaded config and then overrides
        // only the keys it cares about.
        StandIn.loadConfig();
        Context app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
        IronSource.init(null, "standin-ironsource-key");
    }

    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // idle runs the work posted during creation, so dialogs and the banner exist before
        // anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void nonVipGetsTheBanner() {
        MainActivity main = start();
        FrameLayout banner = main.findViewById(R.id.AdBanner);
        assertTrue(banner.getChildAt(0) instanceof IronSourceBannerLayout);
        // The banner layout holds exactly one child.
        assertEquals(1, ((IronSourceBannerLayout) banner.getChildAt(0)).getChildCount());
    }

    @Test
    public void vipGetsNoBanner() {
        // commit writes synchronously, so the value is in place before the activity reads it.
        prefs.edit().putBoolean("vip", true).commit();
        MainActivity main = start();
        assertEquals(0, ((FrameLayout) main.findViewById(R.id.AdBanner)).getChildCount());
    }

    @Test
    public void installPromptOpensTheNewAppsStorePageOrCloses() {
        prefs.edit().putString("newapp", "com.example.newapp").commit();
        MainActivity main = start();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Per the assertions, btn_dialog both dismisses the prompt and opens the store page for
        // the package stored under "newapp".
        prompt.findViewById(R.id.btn_dialog).performClick();
        assertFalse(prompt.isShowing());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.newapp", shadowOf(main).getNextStartedActivity().getDataString());

        // The first prompt is kept so the next start can be shown to create a new dialog rather
        // than reuse the old one.
        Dialog again = ShadowDialog.getLatestDialog();
        start();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second != again && second.isShowing());
        // btnCancle only dismisses the prompt; no store page is asserted here.
        second.findViewById(R.id.btnCancle).performClick();
        assertFalse(second.isShowing());

        // With "authen" set, starting again creates no dialog, so the latest dialog is still the
        // second one.
        prefs.edit().putBoolean("authen", true).commit();
        start();
        assertEquals(second, ShadowDialog.getLatestDialog());
    }

    @Test
    public void updateOffersTheLinkOnlyWhenTheStoredVersionDiffers() {
        // With "version" equal to "1.0", no dialog appears; the next block changes only version
        // and link.
        prefs.edit().putString("update", "1").putString("version", "1.0").commit();
        start();
        assertEquals(null, ShadowDialog.getLatestDialog());

        prefs.edit().putString("version", "2.0").putString("link", "market://details?id=com.cms.box.movies").commit();
        MainActivity main = start();
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted by the click before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=com.cms.box.movies", view.getDataString());
    }
}
