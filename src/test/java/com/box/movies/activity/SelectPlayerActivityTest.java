package com.box.movies.activity;

import android.content.Intent;
import android.util.Base64;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import support.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectPlayerActivityTest {
    static final String LINK_KEY = b64(b64("YkdsdWF3PT0="));

    static String b64(String text) {
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    @Before
    public void loadConfig() throws Exception {
        StandIn.loadConfig();
    }

    /** The intent SelectServerStreamActivity sends for a server of the list. */
    static Intent serverTapped(Class<?> screen, String link) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("link", link).putExtra("open", "1")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    private static RecyclerView loaded(android.app.Activity screen) throws Exception {
        RecyclerView list = screen.findViewById(com.cms.box.movies.R.id.rcSub);
        assertTrue(StandIn.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0));
        assertEquals(View.GONE, screen.findViewById(com.cms.box.movies.R.id.tvLoadding).getVisibility());
        return list;
    }

    @Test
    public void anEscapedServerLinkIsRebuiltListsTheSubtitleForTheVideoPlayerAndAllOpensTheWebPlayer() throws Exception {
        SelectPlayerActivity screen = Robolectric.buildActivity(SelectPlayerActivity.class,
                serverTapped(SelectPlayerActivity.class, "http:\\/\\/player.movies.example\\/?id=101&sub=101")).setup().get();
        RecyclerView list = loaded(screen);
        assertEquals("Subtitle 1", screen.sources.get(0).title);

        list.getChildAt(0).performClick();
        Intent video = shadowOf(screen).getNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), video.getComponent().getClassName());
        // the reply (the caller's address 127.0.0.1 as a number) binds the video and the subtitle
        assertEquals("https://player.movies.example?id=101&sub=101&ip=2130706433", video.getStringExtra(b64("cGxheWVyX3VybA==")));
        assertEquals("https://media.example/sub.php?id=101&sub=101&ip=2130706433", video.getStringExtra(b64("c3ViX3VybA==")));

        screen.allButton.performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://player.movies.example?id=101&sub=101", web.getStringExtra(LINK_KEY));
        long time = Long.parseLong(web.getStringExtra(b64("dGltZQ==")));
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - time) < 60);
    }
}
