/*
 * Tests the wishlist tab, which lists the movies saved for this device page by page, opens one,
 * and keeps its list when a page fails. Before each test a fresh "id_user" is stored, so a test
 * sees only the movies it saved itself through the device_share.php insert URL. The first page
 * holds 48 movies: fifty saved movies show as 48 at first and reach 50 after a scroll to the end.
 */
package com.box.movies.ui.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.cms.box.movies.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

import standin.server.StandInServer;
import support.StandIn;
import support.Tabs;

@RunWith(RobolectricTestRunner.class)
public class NotificationsFragmentTest {
    private Context app;

    @Before
    public void configure() throws Exception {
        StandIn.loadConfig();
        app = RuntimeEnvironment.getApplication();
        // The nanosecond suffix gives each test its own device id, so saves from other tests do
        // not show up.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putString("id_user", "device-" + System.nanoTime()).commit();
    }

    @Test
    public void listsThisDevicesSavedMoviesPageByPageAndOpensOne() throws Exception {
        saved(50);
        NotificationsFragment tab = Tabs.open(R.id.navigation_wishlist);
        assertTrue(StandIn.waitFor(() -> tab.moviesRecycler.y.getAdapter() != null));
        // The first page holds 48 of the 50 saved movies, in the order they were saved.
        assertEquals(48, tab.moviesRecycler.y.getAdapter().getItemCount());
        assertEquals("Saved 1", tab.movies.get(0).title);

        tab.moviesRecycler.y.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals("com.box.movies.activity.DetailMoviesActivity", detail.getComponent().getClassName());
        // The detail screen receives the saved post id and its type as string extras.
        assertEquals("1", detail.getStringExtra("id"));
        assertEquals("movies", detail.getStringExtra("type"));

        // Scrolling far past the end asks for the next page, which brings the remaining two.
        tab.moviesRecycler.y.scrollBy(0, 1000000);
        assertTrue(StandIn.waitFor(() -> tab.moviesRecycler.y.getAdapter().getItemCount() == 50));
        assertEquals("Saved 50", tab.movies.get(49).title);
    }

    @Test
    public void aPageThatFailsAddsNothingSaysSoAndIsAskedForAgain() throws Exception {
        saved(50);
        StandInServer server = StandInServer.startDefault();
        // The second post in this reply lacks "quality", and the test expects that page to fail
        // with a load error.
        server.route("/test/myfav_missing_field", (query, client) -> "{\"count\":2,\"posts\":["
                + "{\"postid\":\"1\",\"title\":\"A\",\"type\":\"movies\",\"banner\":\"\",\"poster\":\"\",\"quality\":\"HD\"},"
                + "{\"postid\":\"2\",\"title\":\"B\",\"type\":\"movies\",\"banner\":\"\",\"poster\":\"\"}]}");
        NotificationsFragment tab = Tabs.open(R.id.navigation_wishlist);
        assertTrue(StandIn.waitFor(() -> tab.movies.size() == 48));
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
        String myfav = prefs.getString("get_myfav", "");
        // The tab's next page is fetched from this route, followed by the device id after
        // "device=".
        prefs.edit().putString("get_myfav", server.base() + "/test/myfav_missing_field?device=").commit();
        int toasts = ShadowToast.shownToastCount();
        tab.moviesRecycler.y.scrollBy(0, 1000000);
        assertTrue(StandIn.waitFor(() -> ShadowToast.shownToastCount() > toasts));
        assertEquals(app.getString(R.string.load_error), ShadowToast.getTextOfLatestToast());
        // The failed page adds nothing, so the list keeps its 48 movies.
        assertEquals(48, tab.movies.size());

        prefs.edit().putString("get_myfav", myfav).commit();
        // Scrolling up and back down retries; with the address restored, the second page brings
        // the last two, the first of them at index 48.
        tab.moviesRecycler.y.scrollBy(0, -100);
        tab.moviesRecycler.y.scrollBy(0, 1000000);
        assertTrue(StandIn.waitFor(() -> tab.moviesRecycler.y.getAdapter().getItemCount() == 50));
        assertEquals("Saved 49", tab.movies.get(48).title);
    }

    private void saved(int count) throws Exception {
        // The id written in configure, which every save below is filed under.
        String device = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getString("id_user", "");
        for (int i = 1; i <= count; i++) {
            // Each save is one GET to the insert action with the device id, post id i and title
            // "Saved i"; the plus sign is an encoded space.
            try (InputStream in = new URL(StandInServer.startDefault().base() + "/config/device_share.php?action=insert&device=" + device
                    + "&postid=" + i + "&title=Saved+" + i + "&type=movies&quality=HD").openStream()) {
                // Reading one byte waits for the server to answer, and the reply's content is not
                // checked.
                in.read();
            }
        }
    }
}
