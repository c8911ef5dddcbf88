package com.box.movies.activity;

import static com.box.movies.activity.DetailMoviesTest.app;
import static com.box.movies.activity.DetailMoviesTest.clickItem;
import static com.box.movies.activity.DetailMoviesTest.nextStarted;
import static com.box.movies.activity.DetailMoviesTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cms.box.movies.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The player selection as a server of the list opens it, and the intents its taps send. */
@RunWith(RobolectricTestRunner.class)
public class SelectPlayerActivityTest {
    /** A server link as the post's reply escapes it, and the link the selection rebuilds from it. */
    static final String SERVER = "http:\\/\\/player.movies.example\\/?id=101&sub=101";
    /**
     * LINK differs from SERVER by its https scheme, its unescaped slashes and the missing slash
     * before the query.
     */
    static final String LINK = "https://player.movies.example?id=101&sub=101";

    /** The selection, box or cms, on the intent the server list sends for its server, its rows loaded. */
    static <T extends Activity> T selection(Class<T> screen) throws Exception {
        // The server settings are stored before the server list opens, since the list reads them
        // when it is built.
        DetailMoviesTest.serverPrefs();
        clickItem(SelectServerStreamTest.open("movies", "watch", new ArrayList<>(Arrays.asList(SERVER)), null).serverList, 0);
        // setClass sends the same started intent to either the box or the cms selection.
        T selection = Robolectric.buildActivity(screen, nextStarted().setClass(app(), screen)).setup().get();
        RecyclerView rows = selection.findViewById(R.id.rcSub);
        // Rows arrive asynchronously. Waiting for both an adapter and a first child keeps
        // getChildAt(0) from being null in callers.
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        return selection;
    }

    /**
     * Clicks the view and returns the intent of the activity it started.
     */
    static Intent tapped(View view) {
        view.performClick();
        return nextStarted();
    }

    /** The intent the box selection's first subtitle row sends. */
    static Intent rowTapped() throws Exception {
        return tapped(((RecyclerView) selection(SelectPlayerActivity.class).findViewById(R.id.rcSub)).getChildAt(0));
    }

    static Intent allTapped(Class<? extends Activity> screen) throws Exception {
        return tapped(selection(screen).findViewById(R.id.btnAll));
    }

    /**
     * The extras' values in key-set order. Callers compare them as a set or remove known values,
     * so nothing depends on that order.
     */
    static List<String> values(Intent intent) {
        List<String> values = new ArrayList<>();
        for (String key : intent.getExtras().keySet()) {
            values.add(intent.getStringExtra(key));
        }
        return values;
    }

    /** The intent with the extra that holds the value set to another value, or removed (null). */
    static Intent replaced(Intent intent, String value, String by) {
        // Matches by value, so callers need not know the extra names. Only the first matching
        // extra changes, and no match fails the test.
        for (String key : intent.getExtras().keySet()) {
            if (value.equals(intent.getStringExtra(key))) {
                if (by == null) {
                    intent.removeExtra(key);
                    return intent;
                }
                return intent.putExtra(key, by);
            }
        }
        throw new AssertionError("no extra holds " + value);
    }

    @Test
    public void anEscapedServerLinkIsRebuiltListsTheSubtitleForTheVideoPlayerAndAllOpensTheWebPlayer() throws Exception {
        SelectPlayerActivity screen = selection(SelectPlayerActivity.class);
        assertEquals(View.GONE, screen.findViewById(R.id.tvLoadding).getVisibility());
        assertEquals("Subtitle 1", screen.sources.get(0).title);

        Intent video = tapped(screen.subtitleList.getChildAt(0));
        assertEquals(ExoPlayerActivity.class.getName(), video.getComponent().getClassName());
        // the reply (the caller's address 127.0.0.1 as a number) binds the video and the subtitle
        assertEquals(new HashSet<>(Arrays.asList(LINK + "&ip=2130706433", "https://media.example/sub.php?id=101&sub=101&ip=2130706433")),
                new HashSet<>(values(video)));

        Intent web = tapped(screen.allButton);
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        List<String> values = values(web);
        assertTrue(values.remove(LINK));
        // besides the link, the time of the tap in seconds
        assertEquals(1, values.size());
        // Within a minute of now, so a slow run does not fail the check.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(values.get(0))) < 60);
    }
}
