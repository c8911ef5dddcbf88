/*
 * Checks the TV-show tab's paged list and the search flow against the test server. The first test
 * loads a page, opens a show's detail screen, scrolls to the end to get a second page, then
 * submits a query and runs the started SearchActivity. The second test points the page URL at a
 * failing path and expects a load_error toast with the page number unchanged. It then restores the
 * URL, gets the page, and checks that a failed search still hides the loader.
 */
package com.cms.app.ui.tvshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.amsen.par.searchview.AutoCompleteSearchView;
import com.cms.app.activity.SearchActivity;
import com.cms.box.movies.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.Movie;
import support.StandIn;
import support.Tabs;

@RunWith(RobolectricTestRunner.class)
public class TvShowFragmentTest {

    /**
     * Turns a list into titles and writes an entry whose id is "-1" as "ad", so the first page
     * reads [ad, Harbor Lights, The Glass Office, Northern Stars].
     */
    static List<String> titles(List<Movie> movies) {
        List<String> titles = new ArrayList<>();
        for (Movie movie : movies) {
            titles.add("-1".equals(movie.id) ? "ad" : movie.title);
        }
        return titles;
    }

    @Test
    public void pagesOfShowsOpenDetailAndTheSearchBoxOpensItsResults() throws Exception {
        StandIn.loadConfig();
        TvShowFragment tab = Tabs.open(R.id.navigation_tvshow);
        assertTrue(StandIn.waitFor(() -> tab.loadLayout.getVisibility() == View.GONE));
        assertEquals(Arrays.asList("ad", "Harbor Lights", "The Glass Office", "Northern Stars"), titles(tab.shows));
        assertEquals(View.GONE, tab.loadingIndicator.getVisibility());

        // Position 1 is the first show after the ad slot at 0.
        tab.recyclerView.y.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals("com.box.movies.activity.DetailMoviesActivity", detail.getComponent().getClassName());
        assertEquals("201", detail.getStringExtra("id"));
        assertEquals("tvshows", detail.getStringExtra("type"));

        // Scrolling far past the end asks for the next page, which adds one ad slot and one show,
        // so the count goes from 4 to 6.
        tab.recyclerView.y.scrollBy(0, 100000);
        assertTrue(StandIn.waitFor(() -> tab.adapter.getItemCount() == 6));
        assertEquals(Arrays.asList("ad", "Starfall Academy"), titles(tab.shows.subList(4, 6)));

        ((AutoCompleteSearchView) tab.requireActivity().findViewById(R.id.svText)).setQuery("harbor", true);
        Intent search = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("/api/get_search_results/?search=", search.getStringExtra("url"));
        assertEquals("harbor", search.getStringExtra("id"));

        SearchActivity results = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        assertTrue(StandIn.waitFor(() -> results.loadLayout.getVisibility() == View.GONE));
        assertEquals(Arrays.asList("ad", "Star Harbor", "Harbor Lights"), titles(results.items));
        assertEquals("HARBOR", results.titleView.getText().toString());
        results.backButton.performClick();
        assertTrue(results.isFinishing());
    }

    @Test
    public void aFailedPageOfShowsSaysSoAndIsAskedForAgainAndFailedResultsHideTheLoader() throws Exception {
        StandIn.loadConfig();
        TvShowFragment tab = Tabs.open(R.id.navigation_tvshow);
        assertTrue(StandIn.waitFor(() -> tab.adapter.getItemCount() == 4));
        SharedPreferences prefs = tab.requireActivity().getSharedPreferences(tab.requireActivity().getPackageName(), Context.MODE_PRIVATE);
        // This keeps the working page URL so it can be put back after the failed request.
        String tvshow = prefs.getString("get_tvshow", "");
        prefs.edit().putString("get_tvshow", "/test/missing?page=").commit();
        int toasts = ShadowToast.shownToastCount();
        tab.recyclerView.y.scrollBy(0, 100000);
        assertTrue(StandIn.waitFor(() -> ShadowToast.shownToastCount() > toasts));
        assertEquals(tab.getString(R.string.load_error), ShadowToast.getTextOfLatestToast());
        // After the failure the page number stays at 1, so the same page is asked for again once
        // the URL is restored.
        assertEquals(1, tab.page);

        prefs.edit().putString("get_tvshow", tvshow).commit();
        // The list is already at its end, so another downward scroll would not move; stepping back
        // first lets the next scroll move and ask again.
        tab.recyclerView.y.scrollBy(0, -100);
        tab.recyclerView.y.scrollBy(0, 100000);
        assertTrue(StandIn.waitFor(() -> tab.adapter.getItemCount() == 6));

        SearchActivity results = Robolectric.buildActivity(SearchActivity.class, new Intent(tab.requireActivity(), SearchActivity.class)
                .putExtra("url", "/test/missing?search=").putExtra("id", "harbor")).setup().get();
        assertTrue(StandIn.waitFor(() -> results.loadLayout.getVisibility() == View.GONE));
        // A failed search hides the loader but adds nothing, not even an ad slot.
        assertTrue(results.items.isEmpty());
    }
}
