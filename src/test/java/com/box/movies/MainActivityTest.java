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

import com.box.movies.ui.searh.SearchFragment;
import com.cms.box.movies.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import support.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private SharedPreferences prefs;

    @Before
    public void loadConfig() throws Exception {
        StandIn.loadConfig();
        Context app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
        IronSource.init(null, "standin-ironsource-key");
    }

    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static Object interstitialListener() throws Exception {
        Field field = IronSource.class.getDeclaredField("interstitialListener");
        field.setAccessible(true);
        return field.get(null);
    }

    @Test
    public void nonVipGetsTheBannerAndTheOpenAdAndTheTabsSwitch() throws Exception {
        MainActivity main = start();
        FrameLayout banner = main.findViewById(R.id.AdBanner);
        assertTrue(banner.getChildAt(0) instanceof IronSourceBannerLayout);
        assertEquals(1, ((IronSourceBannerLayout) banner.getChildAt(0)).getChildCount());
        assertTrue(interstitialListener() instanceof InterstitialListener);
        assertFalse(IronSource.isInterstitialReady());

        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_search);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment() instanceof SearchFragment);
    }

    @Test
    public void vipGetsNoBannerAndNoOpenAdWhenShowopenIsOff() throws Exception {
        IronSource.setInterstitialListener(null);
        prefs.edit().putBoolean("vip", true).putString("showopen", "0").commit();
        MainActivity main = start();
        assertEquals(0, ((FrameLayout) main.findViewById(R.id.AdBanner)).getChildCount());
        assertEquals(null, interstitialListener());
    }

    @Test
    public void installPromptOpensTheNewAppsStorePageOrCloses() {
        prefs.edit().putString("newapp", "com.example.newapp").commit();
        MainActivity main = start();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.btn_dialog).performClick();
        assertFalse(prompt.isShowing());
        assertEquals("market://details?id=com.example.newapp", shadowOf(main).getNextStartedActivity().getDataString());

        Dialog again = ShadowDialog.getLatestDialog();
        start();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second != again && second.isShowing());
        second.findViewById(R.id.btnCancle).performClick();
        assertFalse(second.isShowing());

        prefs.edit().putBoolean("authen", true).commit();
        start();
        assertEquals(second, ShadowDialog.getLatestDialog());
    }

    @Test
    public void updateOffersTheLinkOnlyWhenTheStoredVersionDiffers() {
        prefs.edit().putString("update", "1").putString("version", "1.0").commit();
        start();
        assertEquals(null, ShadowDialog.getLatestDialog());

        prefs.edit().putString("version", "2.0").putString("link", "market://details?id=com.cms.box.movies").commit();
        MainActivity main = start();
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=com.cms.box.movies", view.getDataString());
    }
}
