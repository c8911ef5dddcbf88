/*
 * Opens the settings tab after loading the server config and storing three osversion preferences,
 * then follows each card to the screen it starts. The test checks the other-platform card's text
 * and share link, two genre rows and their More button, the rate, share and premium cards, and one
 * view in the ad container. The second test stores no osversion values and expects that card to be
 * gone.
 */
package com.box.movies.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.box.movies.activity.PremiumAccessActivity;
import com.box.movies.activity.SearchActivity;
import com.box.movies.view.MoviesViews;
import com.cms.box.movies.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.ironsource.mediationsdk.IronSource;

import support.StandIn;
import support.Tabs;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Test
    public void cardRowsAndActionsReachTheirScreens() throws Exception {
        StandIn.loadConfig();
        // IronSource is set up before the tab opens; the assertion below then expects one child in
        // the ad container.
        IronSource.init(null, "standin-ironsource-key");
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putString("osversiontitle", "Movies for iOS")
                .putString("osversionicon", "http://127.0.0.1/icon.png").putString("osversionlink", "http://127.0.0.1/ios").commit();
        SettingsFragment tab = Tabs.open(R.id.navigation_setting);
        assertEquals(1, tab.adContainer.getChildCount());
        assertEquals(View.VISIBLE, tab.iosVersionCard.getVisibility());
        assertEquals("Movies for iOS", tab.osTitle.getText().toString());
        tab.visitOsCard.performClick();
        Intent visit = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, visit.getAction());
        // The chooser wraps the shared intent in EXTRA_INTENT, and that intent's text must end
        // with the value stored under osversionlink.
        assertTrue(((Intent) visit.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith("http://127.0.0.1/ios"));

        assertEquals(2, tab.appStoreLayout.getChildCount());
        MoviesViews comedy = (MoviesViews) tab.appStoreLayout.getChildAt(1);
        // Both rows load asynchronously, so the wait covers both before their titles and counts
        // are read.
        assertTrue(StandIn.waitFor(() -> comedy.loadingIndicator.getVisibility() == View.GONE
                && tab.movies3.loadingIndicator.getVisibility() == View.GONE));
        assertEquals("COMEDY", comedy.titleText.getText().toString());
        assertEquals(4, comedy.recyclerView.getAdapter().getItemCount());
        assertEquals("2019", tab.movies3.titleText.getText().toString());
        assertEquals(2, tab.movies3.recyclerView.getAdapter().getItemCount());
        comedy.moreButton.performClick();
        Intent more = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), more.getComponent().getClassName());
        // The More button passes the genre in lowercase as id, while the row title shows it in
        // uppercase.
        assertEquals("comedy", more.getStringExtra("id"));

        tab.rateCard.performClick();
        // The rate card builds the store link from the application's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                shadowOf(tab.requireActivity()).getNextStartedActivity().getDataString());
        tab.shareNowCard.performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(tab.requireActivity()).getNextStartedActivity().getAction());
        tab.premiumCard.performClick();
        Intent premium = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(PremiumAccessActivity.class.getName(), premium.getComponent().getClassName());
        // The dontclose extra is the string "1", not a boolean.
        assertEquals("1", premium.getStringExtra("dontclose"));
    }

    @Test
    public void theOtherPlatformCardIsHiddenWithoutAnIcon() throws Exception {
        StandIn.loadConfig();
        SettingsFragment tab = Tabs.open(R.id.navigation_setting);
        assertEquals(View.GONE, tab.iosVersionCard.getVisibility());
    }
}
