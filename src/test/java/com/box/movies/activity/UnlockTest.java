/*
 * Covers the two unlock screens and their buttons. With an "ironsrc_key" in preferences,
 * AdsActivity's watch button ends by starting ProcessActivity and finishing; with an empty key, it
 * shows a toast asking to try again and starts nothing. ProcessActivity's button opens the app's
 * store page and sets "rate" the first time; a later instance only closes.
 */
package com.box.movies.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;


import com.cms.box.movies.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** The unlock screens: the rewarded video of AdsActivity, then ProcessActivity's store page. */
@RunWith(RobolectricTestRunner.class)
public class UnlockTest {
    /**
     * One application context serves every test, and the preferences it holds are not cleared
     * between tests.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The screens read and write the preferences file named after the package.
     */
    private SharedPreferences prefs() {
        return context.getSharedPreferences(context.getPackageName(), 0);
    }

    @Test
    public void rewardedVideoClosedOpensProcessScreen() {
        prefs().edit().putString("ironsrc_key", "stand-in-key").commit();
        AdsActivity ads = Robolectric.buildActivity(AdsActivity.class).setup().get();
        ads.findViewById(R.id.btnWatch).performClick();
        // Idling the main looper lets the work posted by the tap run before the started activity
        // is read.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(ads).getNextStartedActivity();
        assertEquals(ProcessActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ads.isFinishing());
    }

    @Test
    public void rewardedVideoWithoutKeyAsksToTryAgain() {
        // An empty key takes the same path as having no key.
        prefs().edit().putString("ironsrc_key", "").commit();
        AdsActivity ads = Robolectric.buildActivity(AdsActivity.class).setup().get();
        ads.findViewById(R.id.btnWatch).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Please try again !", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(ads).getNextStartedActivity());
    }

    @Test
    public void firstTapRatesInTheStoreLaterTapsOnlyClose() {
        Activity first = Robolectric.buildActivity(ProcessActivity.class).setup().get();
        first.findViewById(R.id.btnWatch).performClick();
        Intent store = shadowOf(first).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store page address is the Play Store details URL with this app's package name as the
        // id.
        assertEquals("https://play.google.com/store/apps/details?id=" + context.getPackageName(), store.getDataString());
        assertTrue(prefs().getBoolean("rate", false) && first.isFinishing());

        // The "rate" flag left by the first screen makes a second instance close without opening
        // the store.
        Activity second = Robolectric.buildActivity(ProcessActivity.class).setup().get();
        second.findViewById(R.id.btnWatch).performClick();
        assertNull(shadowOf(second).getNextStartedActivity());
        assertTrue(second.isFinishing());
    }
}
