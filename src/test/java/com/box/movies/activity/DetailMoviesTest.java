/*
 * Exercises DetailMoviesActivity against ids the server knows: movies 101 to 105 and tv show 201.
 * It covers title and quality, server rows, episodes, share and report, the trailer, the unlock
 * screen, hidden controls and openPlayer routing. Each test gets prefs with a fresh id_user and
 * sets its keys before opening the screen, since the activity reads them while loading. loaded
 * blocks until background loading sets movieDetail. The static helpers are package-visible.
 */
package com.box.movies.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cms.box.movies.R;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import support.StandIn;

/** The detail screen as the movie lists open it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DetailMoviesTest {
    /**
     * The Robolectric application; its shadow records started activities and its package manager
     * can be given installed packages.
     */
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The remote config in the prefs, as the splash leaves it, for a device of its own. */
    static SharedPreferences serverPrefs() throws Exception {
        StandIn.loadConfig();
        SharedPreferences prefs = app().getSharedPreferences(app().getPackageName(), 0);
        // nanoTime gives each call a distinct device id, so per-device state on the server, such
        // as shared or reported movies, does not carry over between tests.
        prefs.edit().putString("id_user", "device-" + System.nanoTime()).commit();
        return prefs;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // StandIn.waitFor reports whether the condition became true in time; a false result fails
        // the test here instead of hanging.
        assertTrue(StandIn.waitFor(condition));
    }

    static Intent nextStarted() {
        // Consumes the next queued start, so successive calls return the started intents in order.
        return shadowOf(app()).getNextStartedActivity();
    }

    static void clickItem(RecyclerView list, int position) {
        // A RecyclerView binds no holders until it is measured and laid out. The fixed 1080x1920
        // size binds the first rows, and a position outside that area has no holder, which makes
        // the click throw NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        prefs = serverPrefs();
    }

    /**
     * The id and type extras match what the movie lists pass.
     */
    DetailMoviesActivity open(String id, String type) {
        return Robolectric.buildActivity(DetailMoviesActivity.class, new Intent(app(), DetailMoviesActivity.class)
                .putExtra("id", id).putExtra("type", type)).setup().get();
    }

    DetailMoviesActivity loaded(String id, String type) throws InterruptedException {
        DetailMoviesActivity detail = open(id, type);
        // movieDetail is set once loading finishes, and the fields asserted on depend on it.
        waitFor(() -> detail.movieDetail != null);
        return detail;
    }

    @Test
    public void movieShowsServersAndWatchLeadsToServerList() throws Exception {
        // All three keys are set before loading because the screen reads them during the load.
        prefs.edit().putBoolean("authen", true).putString("show_content", "1").putString("viptoplay", "1").commit();
        DetailMoviesActivity detail = loaded("101", "movies");
        assertEquals("Star Harbor", detail.tvTitle.getText().toString());
        assertEquals("HD", detail.tvQuality.getText().toString());
        assertEquals(2, detail.recyclerView.getAdapter().getItemCount());
        // Position 1 is the second of the two server rows; its link is read from the activity it
        // starts.
        clickItem(detail.recyclerView, 1);
        assertEquals("https://media.example/?id=101&sub=101", nextStarted().getStringExtra("link"));

        // The watch button leads to server selection and passes along the type and the action
        // "watch".
        detail.btnWatch.performClick();
        Intent servers = nextStarted();
        assertEquals(SelectServerStreamActivity.class.getName(), servers.getComponent().getClassName());
        assertEquals("movies", servers.getStringExtra("type"));
        assertEquals("watch", servers.getStringExtra("action"));
    }

    @Test
    public void tvShowListsEpisodesAndAnEpisodeLeadsToItsServers() throws Exception {
        prefs.edit().putBoolean("authen", true).commit();
        DetailMoviesActivity detail = loaded("201", "tvshows");
        assertEquals(Arrays.asList("Episode 1", "Episode 2"), detail.titles);
        clickItem(detail.recyclerView, 0);
        // Episode servers are fetched in the background, so the test waits until a start is
        // queued; peek leaves the intent for nextStarted to consume.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent servers = nextStarted();
        assertEquals("posts", servers.getStringExtra("type"));
        assertEquals(Arrays.asList("https://player.movies.example/?id=20101&sub=20101", "https://media.example/?id=20101&sub=20101"),
                servers.getStringArrayListExtra("server"));
    }

    @Test
    public void shareWaitsForTheDetailThenPutsTheMovieInThisDevicesList() throws Exception {
        // Detail 0 has not loaded when share is tapped immediately, so the screen only asks the
        // user to wait.
        open("0", "movies").btnShare.performClick();
        assertEquals("Please waiting...", ShadowToast.getTextOfLatestToast());
        DetailMoviesActivity detail = loaded("102", "movies");
        detail.btnShare.performClick();
        waitFor(() -> "Share movies to communicate success".equals(ShadowToast.getTextOfLatestToast()));

        // Reopened on the same device after sharing, the favorite button ends up disabled; report
        // is tested on that same detail.
        DetailMoviesActivity again = open("102", "movies");
        waitFor(() -> !again.btnAddFavorite.isEnabled());
        again.btnReport.performClick();
        waitFor(() -> "reported".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void trailerOpensYoutubeAndLockedDetailOffersTheUnlockScreen() throws Exception {
        DetailMoviesActivity detail = loaded("103", "movies");
        detail.btnWatchTrailer.performClick();
        // The trailer opens a watch URL built from the detail's video id.
        assertEquals("http://www.youtube.com/watch?v=yt103", nextStarted().getDataString());

        // Detail 103 is locked: the unlock layout shows, the watchlist is hidden, and tapping
        // unlock opens AdsActivity.
        assertEquals(View.VISIBLE, detail.layoutUnlock.getVisibility());
        assertEquals(View.GONE, detail.layoutWatchlist.getVisibility());
        detail.layoutUnlockMovies.performClick();
        assertEquals(AdsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void withoutContentCastAndDownloadAreHiddenAndWatchShowsTheWatchDialog() throws Exception {
        prefs.edit().putString("show_content", "0").commit();
        DetailMoviesActivity detail = loaded("104", "movies");
        assertEquals(View.GONE, detail.btnCast.getVisibility());
        assertEquals(View.GONE, detail.btnDownload.getVisibility());
        detail.btnWatch.performClick();
        // Without content, watch starts nothing and shows a dialog instead; btnCancle dismisses
        // it.
        assertNull(nextStarted());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancle).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void openPlayerRoutes() throws Exception {
        DetailMoviesActivity movie = loaded("105", "movies");
        // These prefs change after loading, so openPlayer reads them when it is called. The player
        // value holds a package before the comma, and that package is not installed yet, so the
        // call goes to its store page.
        prefs.edit().putString("viptoplay", "0").putString("player", "com.example.player,Player").putBoolean("vip", true).commit();
        movie.openPlayer("download");
        assertEquals("https://play.google.com/store/apps/details?id=com.example.player", nextStarted().getDataString());

        PackageInfo player = new PackageInfo();
        player.packageName = "com.example.player";
        // Registering the package in the shadow package manager makes the player count as
        // installed, so the next call goes to the player.
        shadowOf(app().getPackageManager()).installPackage(player);
        movie.openPlayer("download");
        Intent vip = nextStarted();
        // As vip, the intent carries the server names and no "open" extra; without vip, cast adds
        // open "1".
        assertEquals(movie.serverNames, vip.getStringArrayListExtra("server"));
        assertNull(vip.getStringExtra("open"));
        prefs.edit().putBoolean("vip", false).commit();
        movie.openPlayer("cast");
        assertEquals("1", nextStarted().getStringExtra("open"));

        // viptoplay "1" applies to the tv show loaded next, whose watch intent carries its episode
        // titles and server URLs with type "tvshows".
        prefs.edit().putString("viptoplay", "1").commit();
        DetailMoviesActivity show = loaded("201", "tvshows");
        show.openPlayer("watch");
        Intent episodes = nextStarted();
        assertEquals("tvshows", episodes.getStringExtra("type"));
        assertEquals(show.titles, episodes.getStringArrayListExtra("title"));
        assertEquals(show.serverUrls, episodes.getStringArrayListExtra("server"));
        assertNull(episodes.getStringExtra("open"));
    }
}
