/*
 * Starts ExoPlayerActivity with the row intent from SelectPlayerActivityTest.rowTapped. It checks
 * the watch counter, the video and subtitle URLs with the ip parameter added, and playback
 * following pause and resume. It also checks that the ended state finishes the activity and that
 * destroy returns the player to idle. With showinplay set, playback waits for the interstitial to
 * close or fail, and a row without the subtitle extra makes creation throw.
 */
package com.box.movies.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.google.android.exoplayer2.ExoPlayer;
import com.ironsource.mediationsdk.IronSource;

import static com.box.movies.activity.SelectPlayerActivityTest.LINK;
import static com.box.movies.activity.SelectPlayerActivityTest.replaced;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExoPlayerActivityTest {
    /**
     * Same subtitle URL that the last test removes from the row with replaced.
     */
    private static final String SUBTITLE = "https://media.example/sub.php?id=101&sub=101&ip=2130706433";
    private SharedPreferences prefs;
    private Intent row;

    @Before
    public void rowTapped() throws Exception {
        // A fresh row intent before each test, so extras changed in one test do not reach another.
        row = SelectPlayerActivityTest.rowTapped();
        Context app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
    }

    @Test
    public void theVideoPlaysWithItsSubtitleIsCountedPausesWithTheScreenAndIsReleasedOnDestroy() {
        ActivityController<ExoPlayerActivity> controller = Robolectric.buildActivity(ExoPlayerActivity.class, row).setup();
        ExoPlayer player = controller.get().player;
        // One setup from prefs without watchxx leaves the counter at 1.
        assertEquals(1, prefs.getInt("watchxx", 0));
        assertEquals(LINK + "&ip=2130706433", controller.get().videoUrl);
        assertEquals(SUBTITLE, controller.get().subtitleUrl);
        // The video is ready and set to play right after setup.
        assertEquals(ExoPlayer.STATE_READY, player.getPlaybackState());
        assertTrue(player.internalPlayer.playWhenReady);
        // playWhenReady follows the activity lifecycle: false after pause and true again after
        // resume.
        controller.pause();
        assertFalse(player.internalPlayer.playWhenReady);
        controller.resume();
        assertTrue(player.internalPlayer.playWhenReady);

        // Reaching the ended state finishes the activity on its own.
        player.internalPlayer.setState(ExoPlayer.STATE_ENDED);
        assertTrue(controller.get().isFinishing());
        controller.destroy();
        // destroy returns the player to idle.
        assertEquals(ExoPlayer.STATE_IDLE, player.getPlaybackState());
    }

    @Test
    public void showinplayPausesForTheInterstitialAndResumesWhenItClosesOrFails() {
        prefs.edit().putString("showinplay", "1").commit();
        // Covers both a non-empty and an empty key, which per the test name makes the interstitial
        // close or fail; either way playback must resume.
        for (String key : new String[]{"stand-in key", ""}) {
            IronSource.init(null, key);
            // Only create runs, so playback starts only when the posted work runs during the idle
            // below.
            ExoPlayer player = Robolectric.buildActivity(ExoPlayerActivity.class, row).create().get().player;
            assertFalse(player.internalPlayer.playWhenReady);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(player.internalPlayer.playWhenReady);
        }
    }

    @Test
    public void withoutTheSubtitleExtraThePlayerDoesNotStart() {
        try {
            // The row without the subtitle extra must make create throw NullPointerException; fail
            // fires if create returns normally.
            Robolectric.buildActivity(ExoPlayerActivity.class, replaced(row, SUBTITLE, null)).create();
            fail("the player reads both extras");
        } catch (NullPointerException expected) {
        }
    }
}
