/*
 * Opens OAthActivity with an "oath" extra. "0" closes the activity without starting anything, and
 * "1" stores "authen" as true, reopens SplashActivity with dontclose "0" and closes. The "0" case
 * runs first, so the only queued start comes from the "1" case.
 */
package com.box.movies.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.box.movies.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OAthActivityTest {
    private OAthActivity open(Application app, String oath) {
        // setup drives the activity to resumed, so it has already finished or started the splash
        // by the time it is returned.
        return Robolectric.buildActivity(OAthActivity.class, new Intent(app, OAthActivity.class).putExtra("oath", oath)).setup().get();
    }

    @Test
    public void oathOneSetsAuthenAndReopensTheSplashOtherwiseCloses() {
        Application app = RuntimeEnvironment.getApplication();
        OAthActivity other = open(app, "0");
        assertTrue(other.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        OAthActivity oath = open(app, "1");
        // Reads the same package-named prefs file that the activity is expected to write.
        assertTrue(app.getSharedPreferences(app.getPackageName(), 0).getBoolean("authen", false));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("0", started.getStringExtra("dontclose"));
        assertTrue(oath.isFinishing());
    }
}
