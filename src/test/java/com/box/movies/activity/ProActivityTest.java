/*
 * Checks ProActivity against preferences seeded with a "vip_key" and with "vip" set to true.
 * Creating the screen clears "vip", tapping upgrade leaves it false and keeps the screen open, and
 * cancel finishes the activity.
 */
package com.box.movies.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.cms.box.movies.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProActivityTest {

    @Test
    public void unpaidVipKeyClearsVipAnUnpaidUpgradeKeepsTheScreenAndCancelCloses() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Every getBoolean below defaults to true, so a false result proves "vip" was overwritten
        // and not just missing.
        prefs.edit().putString("vip_key", "vip_forever").putString("mechant_id", "merchant")
                .putBoolean("vip", true).commit();

        ProActivity activity = Robolectric.buildActivity(ProActivity.class).setup().get();
        assertFalse(prefs.getBoolean("vip", true));
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.btnUpgradeAll).performClick();
        assertFalse(prefs.getBoolean("vip", true));
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.btnCancel).performClick();
        assertTrue(activity.isFinishing());
    }
}
