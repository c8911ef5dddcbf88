/*
 * Opens SearchActivity either from the home screen's search box or with a category intent, then
 * checks the titles it lists. Each screen is built through start, which polls until the adapter
 * holds the expected count and then requires the loading layout to be gone. Titles are compared in
 * list order, so the order of the reply matters as well as its contents.
 */
package com.box.movies.activity;

import android.content.Intent;
import android.view.View;

import com.amsen.par.searchview.AutoCompleteSearchView;
import com.cms.box.movies.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.Movie;
import com.box.movies.MainActivity;
import support.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void loadConfig() throws Exception {
        StandIn.loadConfig();
    }

    private static SearchActivity start(Intent intent, int expected) throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // Loading is asynchronous, so the count is polled instead of being read once; a false
        // result from waitFor fails the assertion.
        assertTrue(StandIn.waitFor(() -> activity.adapter.getItemCount() == expected));
        // Once the rows are in, the loading layout must already be hidden.
        assertEquals(View.GONE, activity.loadLayout.getVisibility());
        return activity;
    }

    private static List<String> titles(ArrayList<Movie> movies) {
        List<String> titles = new ArrayList<>();
        for (Movie movie : movies) {
            titles.add(movie.title);
        }
        return titles;
    }

    @Test
    public void theHomeSearchBoxListsTheMatchesUnderTheQueryAndBackCloses() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AutoCompleteSearchView) home.findViewById(R.id.svText)).setQuery("star", true);
        // Submitting the query makes the home screen start SearchActivity, and the intent it sent
        // is reused to build the search screen.
        SearchActivity search = start(shadowOf(home).getNextStartedActivity(), 3);

        assertEquals(Arrays.asList("Star Harbor", "Northern Stars", "Starfall Academy"), titles(search.items));
        // The title bar shows the query in upper case: "star" becomes "STAR".
        assertEquals("STAR", search.titleView.getText().toString());
        search.backButton.performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void aCategoryAndTheTvShowsComeFromTheirOwnLists() throws Exception {
        // An "id" of "comedy" with no "type" lists that category's four titles.
        Intent category = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("id", "comedy");
        assertEquals(Arrays.asList("The Glass Office", "Paper Kingdom", "Starfall Academy", "Laugh Track"),
                titles(start(category, 4).items));

        // Copies the category intent, overrides "id" and adds "type" so the list comes from the TV
        // shows; the title is again the id in upper case.
        Intent tvShows = new Intent(category).putExtra("id", "tv shows").putExtra("type", "tvshows");
        SearchActivity shows = start(tvShows, 4);
        assertEquals(Arrays.asList("Harbor Lights", "The Glass Office", "Northern Stars", "Starfall Academy"), titles(shows.items));
        assertEquals("TV SHOWS", shows.titleView.getText().toString());
    }
}
