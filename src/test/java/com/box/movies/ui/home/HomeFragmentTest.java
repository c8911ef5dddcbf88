/*
 * Tests the home tab inside MainActivity: the first page of nine movies, opening one, paging on
 * scroll, and recovering from a failed page. The fragment is found as the navigation host's
 * primary fragment, and every test starts only once its adapter holds nine items. Paging is driven
 * by scrolling far past the end of the list. The page counter and the "get_movies" preference, an
 * address ending in "page=", decide what is fetched next.
 */
package com.box.movies.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.box.movies.MainActivity;
import com.cms.box.movies.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.model.Movie;
import support.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private MainActivity activity;
    private HomeFragment home;

    @Before
    public void startHomeTab() throws Exception {
        StandIn.loadConfig();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // HomeFragment sits in the nav host's child manager, not directly under the activity.
        home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // The first page must have fully arrived before any test runs.
        assertTrue(StandIn.waitFor(() -> home.adapter.getItemCount() == 9));
    }

    @Test
    public void showsTheFirstPageAndOpensAMovie() {
        // Once the page is shown, both the loading indicator and the load layout are hidden.
        assertEquals(View.GONE, home.loadingIndicator.getVisibility());
        assertEquals(View.GONE, home.loadLayout.getVisibility());
        View first = home.recyclerView.y.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Star Harbor", ((TextView) first.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("HD", ((TextView) first.findViewById(R.id.tvQuality)).getText().toString());

        first.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // The detail screen receives the movie's id and type as string extras.
        assertEquals("com.box.movies.activity.DetailMoviesActivity", detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("id"));
        assertEquals("movies", detail.getStringExtra("type"));
    }

    @Test
    public void theEndOfTheListAppendsTheNextPageAndAnEmptyPageChangesNothing() throws Exception {
        ArrayList<Movie> firstPage = new ArrayList<>(home.movies);
        // Scrolling by a large amount reaches the end of the list and asks for page 2, which
        // appends three movies after the first nine.
        home.recyclerView.y.scrollBy(0, 100000);
        assertTrue(StandIn.waitFor(() -> home.adapter.getItemCount() == 12));
        // Appending leaves the first nine movies unchanged and in order.
        assertEquals(firstPage, home.movies.subList(0, 9));
        assertEquals("Laugh Track", home.movies.get(11).title);

        // A second end-of-list scroll asks for page 3 and the counter is already 3; the empty
        // reply must leave the count at 12.
        home.recyclerView.y.scrollBy(0, 100000);
        assertEquals(3, home.page);
        // This one-second wait is expected to run out, and its result is not asserted.
        StandIn.waitFor(1000, () -> home.adapter.getItemCount() != 12);
        assertEquals(12, home.adapter.getItemCount());
    }

    @Test
    public void aFailedPageHidesTheLoaderSaysSoAndIsAskedForAgain() throws Exception {
        SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        String movies = prefs.getString("get_movies", "");
        // Pointing "get_movies" at a missing path makes the next page fail.
        prefs.edit().putString("get_movies", "/test/missing?page=").commit();
        int toasts = ShadowToast.shownToastCount();
        home.recyclerView.y.scrollBy(0, 100000);
        assertTrue(StandIn.waitFor(() -> ShadowToast.shownToastCount() > toasts));
        assertEquals(activity.getString(R.string.load_error), ShadowToast.getTextOfLatestToast());
        // The counter stays at 1 after the failure, so the same page is requested again.
        assertEquals(1, home.page);

        // A new MainActivity built while the address is still broken must still hide its load
        // layout.
        HomeFragment failed = (HomeFragment) Robolectric.buildActivity(MainActivity.class).setup().get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(StandIn.waitFor(() -> failed.loadLayout.getVisibility() == View.GONE));

        prefs.edit().putString("get_movies", movies).commit();
        // Scrolling up and back down triggers the end-of-list load again; with the address
        // restored, page 2 arrives and its first movie lands at index 9.
        home.recyclerView.y.scrollBy(0, -100);
        home.recyclerView.y.scrollBy(0, 100000);
        assertTrue(StandIn.waitFor(() -> home.adapter.getItemCount() == 12));
        assertEquals("Silent Tide", home.movies.get(9).title);
    }
}
