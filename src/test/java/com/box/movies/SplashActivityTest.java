/*
 * Drives SplashActivity against StandInServer: the remote config fetch filling prefs, routing
 * either to PremiumAccessActivity or to a pause dialog, and closing when the fetch fails. launch
 * fakes the local hour by setting the default time zone, waits for the fetch, lays the given
 * settings over the fetched ones and then advances looper time. tearDown undoes both global
 * changes: the default time zone, and the remoteconfig.url property that
 * failedFetchClosesTheSplash points at a path with no config.
 */
package com.box.movies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;

import com.box.movies.activity.PremiumAccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Application app;
    private SharedPreferences prefs;
    /**
     * Captured before any test changes it, so tearDown can restore the exact prior value,
     * including its absence.
     */
    private String configUrl;

    @Before
    public void setUp() throws Exception {
        StandInServer.startDefault();
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences(app.getPackageName(), 0);
        // A fixed ANDROID_ID gives the id_user assertion a known value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        configUrl = System.getProperty("remoteconfig.url");
    }

    @After
    public void tearDown() {
        // Passing null resets the default time zone to the JVM's own, undoing the zone that launch
        // installs.
        TimeZone.setDefault(null);
        if (configUrl == null) {
            System.clearProperty("remoteconfig.url");
        } else {
            System.setProperty("remoteconfig.url", configUrl);
        }
    }

    /**
     * Launches the app as Android does at the given hour of the day, waits for the config fetch,
     * then puts the given settings over the fetched ones and lets the splash delay pass.
     */
    private SplashActivity launch(int hour, String... settings) throws Exception {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Milliseconds since midnight UTC right now.
        long sinceMidnight = ((utc.get(Calendar.HOUR_OF_DAY) * 60L + utc.get(Calendar.MINUTE)) * 60 + utc.get(Calendar.SECOND)) * 1000;
        // The offset puts local time at hour:30. Example: launch(10) at 14:00:00 UTC gives
        // 36,000,000 + 1,800,000 - 50,400,000 = -12,600,000 ms (UTC-3:30), so local time is 10:30.
        // The half hour keeps the clock inside the intended hour while the test runs.
        TimeZone.setDefault(new SimpleTimeZone((int) (hour * 3600_000L + 1800_000L - sinceMidnight), "hour" + hour));
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Up to 300 rounds of idling plus a 10 ms sleep (about 3 s of real time), ending early
        // once "domain" is stored or the splash is finishing after a failed fetch.
        for (int i = 0; i < 300 && !prefs.contains("domain") && !splash.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails at this point if neither the fetch nor the close happened, instead of failing
        // later on a routing assertion.
        assertTrue(prefs.contains("domain") || splash.isFinishing());
        SharedPreferences.Editor edit = prefs.edit();
        // settings are key-value pairs, for example {"safezone", "2", "showpause", "1"}; an odd
        // count would throw ArrayIndexOutOfBoundsException at settings[i + 1].
        for (int i = 0; i < settings.length; i += 2) {
            edit.putString(settings[i], settings[i + 1]);
        }
        edit.commit();
        // Advances 3333 ms of looper time so the splash's delayed routing step runs after the
        // overrides are committed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3333));
        return splash;
    }

    @Test
    public void launcherFetchesTheServersConfigAndOpensPremium() throws Exception {
        SplashActivity splash = launch(10);
        // A first launch replaces the "0" default of firsttime.
        assertNotEquals("0", prefs.getString("firsttime", "0"));
        assertEquals("device-1", prefs.getString("id_user", ""));
        // A second startDefault call returns the same server base that the splash stored as
        // domain.
        assertEquals(StandInServer.startDefault().base(), prefs.getString("domain", ""));
        assertEquals("/api/get_recent_posts/?count=9&page=", prefs.getString("get_movies", ""));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PremiumAccessActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("0", started.getStringExtra("dontclose"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void routesByInstallAdSafezoneAuthenAndHour() throws Exception {
        // hour, authen before, settings, opens premium (else shows the pause dialog, whose button
        // closes the splash), authen after
        Object[][] cases = {
                {10, false, new String[]{"safezone", "1"}, false, false},
                {10, true, new String[]{"safezone", "1"}, true, true},
                {18, false, new String[]{"safezone", "1"}, true, true},
                {10, false, new String[]{"safezone", "2", "showpause", "1"}, false, false},
                {10, false, new String[]{"safezone", "2", "showpause", "0"}, true, false},
                {6, false, new String[]{"safezone", "3"}, true, true},
                {10, false, new String[]{"install_ad", "1", "safezone", "1"}, true, false},
                {18, false, new String[]{"install_ad", "1", "safezone", "1"}, true, true},
        };
        // Every case runs in the same test with the same prefs, so each case clears them first and
        // seeds only "authen".
        for (Object[] c : cases) {
            String name = c[0] + "h authen=" + c[1] + " " + Arrays.toString((String[]) c[2]);
            prefs.edit().clear().putBoolean("authen", (Boolean) c[1]).commit();
            SplashActivity splash = launch((Integer) c[0], (String[]) c[2]);
            // getNextStartedActivity consumes the intent, so the next case sees only its own
            // start. A dialog from an earlier case has been dismissed, as checked below, so it
            // cannot count as paused.
            Intent started = shadowOf(app).getNextStartedActivity();
            Dialog dialog = ShadowDialog.getLatestDialog();
            boolean paused = dialog != null && dialog.isShowing();
            assertEquals(name, c[3], started != null && started.getComponent().getClassName().equals(PremiumAccessActivity.class.getName()));
            // Each case ends in exactly one outcome: either Premium opens or the pause dialog
            // shows.
            assertEquals(name, !(Boolean) c[3], paused);
            assertEquals(name, c[4], prefs.getBoolean("authen", false));
            if (paused) {
                assertFalse(name, splash.isFinishing());
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue(name, splash.isFinishing());
                assertFalse(name, dialog.isShowing());
            }
        }
    }

    @Test
    public void failedFetchClosesTheSplash() throws Exception {
        System.setProperty("remoteconfig.url", StandInServer.startDefault().base() + "/no-config");
        SplashActivity splash = launch(10);
        assertTrue(splash.isFinishing());
        // A failed fetch leaves neither a started activity nor a dialog behind.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
