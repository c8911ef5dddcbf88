package com.box.movies.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.box.movies.MainActivity;
import com.cms.box.movies.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(StandIn.waitFor(() -> home.adapter.getItemCount() == 9));
    }

    @Test
    public void showsTheFirstPageAndOpensAMovie() {
        assertEquals(View.GONE, home.loadingIndicator.getVisibility());
        assertEquals(View.GONE, home.loadLayout.getVisibility());
        View first = home.recyclerView.y.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Star Harbor", ((TextView) first.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("HD", ((TextView) first.findViewById(R.id.tvQuality)).getText().toString());

        first.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.box.movies.activity.DetailMoviesActivity", detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("id"));
        assertEquals("movies", detail.getStringExtra("type"));
    }

    @Test
    public void theEndOfTheListAppendsTheNextPageAndAnEmptyPageChangesNothing() throws Exception {
        ArrayList<Movie> firstPage = new ArrayList<>(home.movies);
        home.recyclerView.y.scrollBy(0, 100000);
        assertTrue(StandIn.waitFor(() -> home.adapter.getItemCount() == 12));
        assertEquals(firstPage, home.movies.subList(0, 9));
        assertEquals("Laugh Track", home.movies.get(11).title);

        home.recyclerView.y.scrollBy(0, 100000);
        assertEquals(3, home.page);
        StandIn.waitFor(1000, () -> home.adapter.getItemCount() != 12);
        assertEquals(12, home.adapter.getItemCount());
    }
}
