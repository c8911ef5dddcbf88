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

import c.g.b.a.ExoPlayer;
import com.ironsource.mediationsdk.IronSource;

import static com.box.movies.activity.SelectPlayerActivityTest.b64;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExoPlayerActivityTest {
    private SharedPreferences prefs;

    @Before
    public void prefs() {
        Context app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
    }

    /** The intent a subtitle row of the player selection sends. */
    private static Intent rowTapped() {
        return new Intent(RuntimeEnvironment.getApplication(), ExoPlayerActivity.class)
                .putExtra(b64("cGxheWVyX3VybA=="), "https://http:player.movies.example?id=101&sub=101&ip=2130706433")
                .putExtra(b64("c3ViX3VybA=="), "https://media.example/sub.php?id=101&sub=101&ip=2130706433");
    }

    @Test
    public void theVideoPlaysWithItsSubtitleIsCountedAndReleasedOnDestroy() {
        ActivityController<ExoPlayerActivity> controller = Robolectric.buildActivity(ExoPlayerActivity.class, rowTapped()).setup();
        ExoPlayer player = controller.get().player;
        assertEquals(1, prefs.getInt("watchxx", 0));
        assertEquals("https://player.movies.example?id=101&sub=101&ip=2130706433", player.source.video.uri.toString());
        assertEquals("https://media.example/sub.php?id=101&sub=101&ip=2130706433", player.source.subtitle.uri.toString());
        assertEquals("application/x-subrip", player.source.subtitle.format.sampleMimeType);
        assertSame(player, controller.get().playerView.player);
        assertTrue(player.internalPlayer.playWhenReady);

        player.internalPlayer.setState(ExoPlayer.STATE_ENDED);
        assertTrue(controller.get().isFinishing());
        controller.destroy();
        assertEquals(ExoPlayer.STATE_IDLE, player.getPlaybackState());
    }

    @Test
    public void showinplayPausesForTheInterstitialAndResumesWhenItClosesOrFails() {
        prefs.edit().putString("showinplay", "1").commit();
        for (String key : new String[]{"stand-in key", ""}) {
            IronSource.init(null, key);
            ExoPlayer player = Robolectric.buildActivity(ExoPlayerActivity.class, rowTapped()).create().get().player;
            assertFalse(player.internalPlayer.playWhenReady);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(player.internalPlayer.playWhenReady);
        }
    }

    @Test
    public void withoutTheSubtitleExtraThePlayerDoesNotStart() {
        Intent noSubtitle = rowTapped();
        noSubtitle.removeExtra(b64("c3ViX3VybA=="));
        try {
            Robolectric.buildActivity(ExoPlayerActivity.class, noSubtitle).create();
            fail("the player reads both extras");
        } catch (NullPointerException expected) {
        }
    }
}
