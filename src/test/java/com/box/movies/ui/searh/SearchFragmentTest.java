/*
 * Opens the search tab of MainActivity under Robolectric after StandIn.loadConfig has copied the
 * test server's config into the app's preferences. The first test checks that the genre rows fill
 * from the server, and that a tap in the genre list and a submitted query each start
 * SearchActivity with the expected extras. The second empties the genre preference and expects no
 * rows.
 */
package com.box.movies.ui.searh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.amsen.par.searchview.AutoCompleteSearchView;
import com.box.movies.activity.SearchActivity;
import com.box.movies.view.MoviesViews;
import com.cms.box.movies.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.StandIn;
import support.Tabs;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    @Test
    public void genreRowsGenreListAndSearchBoxOpenTheirResults() throws Exception {
        StandIn.loadConfig();
        SearchFragment tab = Tabs.open(R.id.navigation_search);
        assertEquals(3, tab.genreLayout.getChildCount());
        MoviesViews comedy = (MoviesViews) tab.genreLayout.getChildAt(1);
        // Row contents arrive asynchronously, so the main looper has to deliver the reply before
        // the title and item count are read.
        assertTrue(StandIn.waitFor(() -> comedy.loadingIndicator.getVisibility() == View.GONE));
        assertEquals("COMEDY", comedy.titleText.getText().toString());
        assertEquals(4, comedy.recyclerView.getAdapter().getItemCount());

        assertEquals(20, tab.genresRecycler.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so the
        // second genre must already be bound when the tab opens.
        tab.genresRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent genre = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), genre.getComponent().getClassName());
        assertEquals("animation", genre.getStringExtra("id"));

        ((AutoCompleteSearchView) tab.requireActivity().findViewById(R.id.svText)).setQuery("orchard", true);
        Intent search = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The url extra holds only the search path; the typed query travels separately in the id
        // extra.
        assertEquals("/api/get_search_results/?search=", search.getStringExtra("url"));
        assertEquals("orchard", search.getStringExtra("id"));
    }

    @Test
    public void anEmptyGenreSettingBuildsNoRow() throws Exception {
        StandIn.loadConfig();
        Context app = RuntimeEnvironment.getApplication();
        // This is written after loadConfig, so the values that call stores cannot replace it.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putString("genre", "").commit();
        SearchFragment tab = Tabs.open(R.id.navigation_search);
        assertEquals(0, tab.genreLayout.getChildCount());
    }
}
