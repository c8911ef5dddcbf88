/*
 * Opens SelectServerStreamActivity with type, action, server and title extras, as the detail
 * screen would, then taps a row and checks the intent it starts. Preferences are prepared by
 * DetailMoviesTest.serverPrefs before each test, and the static open helper is shared with the
 * player selection tests. For movies, each server link becomes a numbered row, and the action
 * (watch, cast or download) decides what a tap sends. For TV shows, the rows are episodes, and a
 * tap fetches that episode's servers and reopens the list with them.
 */
package com.box.movies.activity;

import static com.box.movies.activity.DetailMoviesTest.app;
import static com.box.movies.activity.DetailMoviesTest.clickItem;
import static com.box.movies.activity.DetailMoviesTest.nextStarted;
import static com.box.movies.activity.DetailMoviesTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The server list as the detail screen opens it, and its episode grid for TV shows. */
@RunWith(RobolectricTestRunner.class)
public class SelectServerStreamTest {
    /**
     * The link is cut at its first double quote, so everything from the quote before frameborder
     * onward is dropped before the link is sent on.
     */
    static final String SERVER = "https://player.movies.example/embed?id=7\" frameborder=\"0\"";
    SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        prefs = DetailMoviesTest.serverPrefs();
    }

    /**
     * Every list is opened with "open" set to "1", which reaches the player unchanged; callers
     * pass null titles for movies.
     */
    static SelectServerStreamActivity open(String type, String action, ArrayList<String> servers, ArrayList<String> titles) {
        return Robolectric.buildActivity(SelectServerStreamActivity.class, new Intent(app(), SelectServerStreamActivity.class)
                .putExtra("type", type).putExtra("action", action).putExtra("open", "1")
                .putStringArrayListExtra("server", servers).putStringArrayListExtra("title", titles)).setup().get();
    }

    @Test
    public void serversAreNumberedAndCutAtTheFirstQuote() {
        SelectServerStreamActivity list = open("movies", "watch", new ArrayList<>(Arrays.asList(SERVER, "https://b.example/e?id=8")), null);
        // Rows are named by their one-based position, so the second link is "Server 2".
        assertEquals("Server 2", list.serverItems.get(1).name);
        clickItem(list.serverList, 0);
        Intent player = nextStarted();
        // The cut link is the one passed to the player as "link".
        assertEquals("https://player.movies.example/embed?id=7", player.getStringExtra("link"));
        assertEquals("1", player.getStringExtra("open"));
    }

    @Test
    public void castStartsTheNoticeComponentAndDownloadOpensTheDownloadPage() {
        // With an empty "notice" value, casting starts nothing.
        prefs.edit().putString("notice", "").commit();
        clickItem(open("movies", "cast", new ArrayList<>(Arrays.asList("https://a.example//e?id=7")), null).serverList, 0);
        assertNull(shadowOf(app()).getNextStartedActivity());

        // The value holds a package and a class name separated by a comma, and the cast intent
        // targets that component.
        prefs.edit().putString("notice", "com.example.cast,com.example.cast.CastActivity").commit();
        SelectServerStreamActivity cast = open("movies", "cast", new ArrayList<>(Arrays.asList("https://a.example//e?id=7")), null);
        clickItem(cast.serverList, 0);
        Intent intent = nextStarted();
        assertEquals("com.example.cast.CastActivity", intent.getComponent().getClassName());
        assertEquals("https:/a.example/e?id=7&", intent.getStringExtra("extra_url"));

        SelectServerStreamActivity download = open("movies", "download", new ArrayList<>(Arrays.asList("https://a.example/e?id=7")), null);
        clickItem(download.serverList, 0);
        // Download puts the link's id value and the row's name into the download page address:
        // id=7 with "Server 1" gives listDownload?id=7&title=Server 1.
        assertEquals("http://download.movies.example/listDownload?id=7&title=Server 1", nextStarted().getDataString());
    }

    @Test
    public void anEpisodeReopensTheListWithItsServers() throws Exception {
        SelectServerStreamActivity episodes = open("tvshows", "watch",
                new ArrayList<>(Arrays.asList("northern-stars-episode-1", "northern-stars-episode-2")),
                new ArrayList<>(Arrays.asList("Episode 1", "Episode 2")));
        // Taps the second episode, whose slug is northern-stars-episode-2.
        clickItem(episodes.serverList, 1);
        // The episode's servers are fetched in the background, so the test waits for the started
        // intent to appear.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent servers = nextStarted();
        // The reopened list has type "posts", keeps the watch action and carries the two server
        // links of that episode.
        assertEquals("posts", servers.getStringExtra("type"));
        assertEquals("watch", servers.getStringExtra("action"));
        assertEquals(Arrays.asList("https://player.movies.example/?id=20302&sub=20302", "https://media.example/?id=20302&sub=20302"),
                servers.getStringArrayListExtra("server"));
    }
}
