/*
 * Drives PremiumAccessActivity under Robolectric by opening it with a "dontclose" extra. It then
 * checks the status row in its list, the toasts it shows, the "vip" flag it writes to the
 * package-named preferences, and which activity it starts next, if any. Each test builds the
 * screen through open, which also drains the main looper so work posted during setup has run
 * before anything is asserted. Purchases added to BillingClient.storePurchases before opening are
 * seen by the screen, and that list is emptied after every test.
 */
package com.box.movies.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ListView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.box.movies.MainActivity;
import com.cms.box.movies.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PremiumAccessActivityTest {
    /**
     * The application context that the screen and the preference checks share.
     */
    private Application app;
    /**
     * The file named after the package, where the screen's "vip" flag is read back from.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Mode 0 is MODE_PRIVATE.
        prefs = app.getSharedPreferences(app.getPackageName(), 0);
    }

    @After
    public void emptyStore() {
        // storePurchases is a static list, so a purchase added in one test would still be there
        // when the next test opens the screen unless it is cleared here.
        BillingClient.storePurchases.clear();
    }

    /** Opens the screen with the intent the splash (dontclose "0") or the settings ("1") send. */
    private PremiumAccessActivity open(String dontClose) {
        Intent intent = new Intent(app, PremiumAccessActivity.class).putExtra("dontclose", dontClose);
        PremiumAccessActivity premium = Robolectric.buildActivity(PremiumAccessActivity.class, intent).setup().get();
        // Running what setup posted to the main thread puts toasts and started activities in place
        // before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
        return premium;
    }

    private String statusRow(PremiumAccessActivity premium) {
        ListView list = premium.findViewById(R.id.listview);
        // Fails unless the list holds exactly one row, the subscription status line.
        assertEquals(1, list.getAdapter().getCount());
        return (String) list.getAdapter().getItem(0);
    }

    @Test
    public void showsStatusRowAndUpgradeLeavesAnUnpaidUserWithoutVip() {
        PremiumAccessActivity premium = open("0");
        // With no store purchase and no cached flag, the status reads false.
        assertEquals("Subscribe Status of premium = false", statusRow(premium));
        premium.findViewById(R.id.btnUpgradeAll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing in the store, tapping upgrade ends as a canceled purchase.
        assertEquals("Purchase Canceled", ShadowToast.getTextOfLatestToast());
        // The default of true means a false result proves "vip" was written as false, not merely
        // left absent.
        assertFalse(prefs.getBoolean("vip", true));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void closeGoesOnToMainOnlyWhenDontCloseIsZero() {
        PremiumAccessActivity fromSplash = open("0");
        fromSplash.findViewById(R.id.btnCancel).performClick();
        // Opened with "0", closing moves on to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fromSplash.isFinishing());
        PremiumAccessActivity fromSettings = open("1");
        fromSettings.findViewById(R.id.btnCancel).performClick();
        // Opened with "1", closing only finishes the screen and starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(fromSettings.isFinishing());
    }

    @Test
    public void cachedSubscriptionMakesVipAndMovesOnToMain() {
        // A cached "premium" flag in the separate "MyPref" file is enough, with no store purchase,
        // to set vip and move on to main.
        app.getSharedPreferences("MyPref", 0).edit().putBoolean("premium", true).commit();
        PremiumAccessActivity premium = open("0");
        assertTrue(prefs.getBoolean("vip", false));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(premium.isFinishing());
    }

    @Test
    public void purchaseWithoutAValidSignatureIsRefused() throws Exception {
        // The purchase JSON names the premium product, but its signature is not accepted, so the
        // screen refuses it and leaves the status false.
        BillingClient.storePurchases.add(new Purchase("{\"productId\":\"premium\",\"purchaseToken\":\"token-1\"}", "bad-signature"));
        PremiumAccessActivity premium = open("0");
        assertEquals("Error : Invalid Purchase", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("vip", true));
        assertEquals("Subscribe Status of premium = false", statusRow(premium));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
