/*
 * Shows the detail screen for one movie or TV show and sends the user on to trailers, sharing or a
 * stream picker. onCreate wires the views and listeners and reads flags from the app's
 * SharedPreferences file named after the package. If the launch intent is present, it also starts
 * two HTTP GETs, a favorite check and a detail load, whose callback objects receive this activity.
 * The public list fields (titles, serverUrls, serverNames) are read by setupRecycler and
 * openPlayer, so those lists must be filled before either runs. showWatchDialog and openPlayer
 * choose between a confirmation dialog, SelectServerStreamActivity and an external player package
 * named in the "player" preference.
 */
package com.box.movies.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shared.util.helper.AppUtils;

import com.box.movies.listener.DetailLoadCallback;
import com.box.movies.listener.FavoriteCallback;
import com.box.movies.listener.MovieClickListener;
import com.box.movies.listener.ReportClickListener;
import com.box.movies.listener.ServerClickListener;
import com.box.movies.listener.TrailerClickListener;
import com.box.movies.adapter.MovieGridAdapter;
import com.box.movies.adapter.ServerGridAdapter;
import com.box.movies.dialog.CancelDialogListener;
import com.box.movies.dialog.PlayerLauncher;
import com.box.movies.dialog.WatchDialogListener;
import com.box.movies.dialog.WatchDialogState;
import com.box.movies.model.Genre;
import app.model.Movie;
import com.box.movies.model.MovieItem;
import com.box.movies.util.AdHelper;
import com.box.movies.util.AdLoader;
import app.parser.HttpClient;

import com.box.movies.view.RecommendViews;
import com.cms.box.movies.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailMoviesActivity extends AppCompatActivity {

    public static final int INITIAL_INDEX = 0;

    public FrameLayout adLayout;

    public Intent intent;

    public Button btnWatch, btnWatchTrailer;

    public LinearLayout layoutLoad, layoutMore, layoutUnlockMovies, layoutUnlock, layoutWatchlist;

    public ImageView bannerImage , iconImage, btnBack, btnShare, btnAddFavorite, btnCast, btnDownload, btnReport;

    public RecommendViews recommendView,countryRecommendView,rateRecommendView;

    public RecyclerView recyclerView;

    public String movieId;

    public TextView tvTitle, tvQuality, tvDescription;

    /**
     * Replaced in onCreate by the launch intent's "type" extra; "tvshows" selects the episode path
     * in setupRecycler and openPlayer, and any other value selects the server path.
     */
    public String type = "tvshows";

    /**
     * Used on the non-"tvshows" path: setupRecycler turns each entry into a Genre url, and
     * openPlayer passes the whole list to SelectServerStreamActivity.
     */
    public ArrayList<String> serverNames = new ArrayList<>();

    /**
     * Parallel to serverUrls: setupRecycler reads serverUrls at the same index as titles, so
     * serverUrls must hold at least as many entries as titles.
     */
    public ArrayList<String> titles = new ArrayList<>();

    public ArrayList<String> serverUrls = new ArrayList<>();

    public boolean ad_is_enabled=false;

    /**
     * First read from the preferences under a key decoded at runtime, then overwritten from the
     * "id_user" preference when the launch intent is present; it ends up in both the
     * favorite-check URL and the share URL.
     */
    public String deviceId = "";

    /**
     * Stays null until the detail load fills it; the share button checks for null and shows a wait
     * toast instead of sending.
     */
    public Movie movieDetail;

    /**
     * openTrailer builds its YouTube search query from this title when no usable trailer id is
     * given.
     */
    public String movieTitle;

    public String action_play = "watch";

    /**
     * setupRecycler only appends to this list and never clears it, so each call adds another full
     * set of "Server n" entries.
     */
    public ArrayList<Genre> genres = new ArrayList<>();

    public String statusCode = "0";

    /**
     * Read from the "watchxx" preference and defaults to 0 when the key is missing.
     */
    public int count;

    /**
     * Builds the screen in a fixed order: look up views, attach listeners, set visibility from
     * preference flags, and only then start the network requests whose callbacks touch those
     * views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so the layout is laid out without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_detail_movies);

        recommendView=findViewById(R.id.mVRecommand);
        countryRecommendView=findViewById(R.id.mvContry);
        rateRecommendView=findViewById(R.id.mVRate);

        btnWatchTrailer = findViewById(R.id.btnWatchTrailer);
        btnWatchTrailer.setOnClickListener(new TrailerClickListener(this));

        btnReport = findViewById(R.id.btnReport);
        btnReport.setOnClickListener(new ReportClickListener(this));

        // All preference reads in this class use the private file named after the package.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), 0);
        count = prefs.getInt("watchxx", Integer.valueOf(0));

        SharedPreferences devicePrefs = getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), 0);
        String prefKey = "";
        try {
            // The preference key is stored as Base64 and decoded at runtime. UTF-8 support is
            // required on every Java platform, so the inner catch is not reached in practice; an
            // outer failure leaves the key as "".
            byte[] data = Base64.decode("ZGV2aWNlX2lk", 0);
            try {
                prefKey = new String(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                prefKey = null;
            }
        } catch (Exception e) {
        }
        // Reads with whatever key the decoding produced and falls back to "" when the key is
        // missing.
        deviceId = devicePrefs.getString(prefKey, "");

        bannerImage = findViewById(R.id.dex_ImgBanner);
        iconImage = findViewById(R.id.dex_ImgIcon);
        layoutLoad = findViewById(R.id.layout_load);
        layoutMore = findViewById(R.id.layout_more);
        layoutUnlockMovies = findViewById(R.id.btn_unlockMovies);
        layoutUnlock = findViewById(R.id.layout_unlock);
        layoutWatchlist = findViewById(R.id.layout_watchlist);
        tvTitle = findViewById(R.id.dex_TvTitle);
        tvQuality = findViewById(R.id.dex_tvQuality);
        tvDescription = findViewById(R.id.dex_tvDescription);
        btnWatch = findViewById(R.id.dex_BtnWatch);
        btnCast = findViewById(R.id.dex_BtnCast);
        Button downloadButton = (Button) findViewById(R.id.dex_BtnDownload);
        btnDownload = findViewById(R.id.btnDownload);
        btnShare = findViewById(R.id.btnShare);
        btnAddFavorite = findViewById(R.id.btnAddfavorite);
        btnBack = findViewById(R.id.btnBack);

        btnBack.setImageResource(R.drawable.ic_keyboard_backspace_black_24dp);
        btnDownload.setImageResource(R.drawable.ic_file_download_black_24dp);
        btnCast.setImageResource(R.drawable.ic_cast_black_24dp);
        btnAddFavorite.setImageResource(R.drawable.ic_baseline_bookmark_border_24);

        // ads mobile
        adLayout = (FrameLayout) findViewById(R.id.adView);
        // The ad loader is given the activity and the FrameLayout it fills.
        AdLoader mobiads = new AdLoader();
        mobiads.load(this, adLayout);
        btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
        });

        layoutUnlockMovies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), AdsActivity.class);
                startActivity(intent);
            }
        });

        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), 0);
        // Only an explicit "0" hides download and cast; a missing key defaults to "1" and leaves
        // them visible. showWatchDialog reads the same key with a default of "0", so a missing key
        // means visible buttons here but the dialog there.
        if (sharedPreferences.getString("show_content", "1").equals("0")) {
            btnDownload.setVisibility(View.GONE);
            btnCast.setVisibility(View.GONE);
        }

        // With "authen" false or missing, the unlock layouts are shown and the more and watchlist
        // layouts are hidden; true gives the reverse.
        if (!Boolean.valueOf(getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), 0).getBoolean("authen", false))) {
            layoutMore.setVisibility(View.GONE);
            layoutWatchlist.setVisibility(View.GONE);
            layoutUnlock.setVisibility(View.VISIBLE);
            layoutUnlockMovies.setVisibility(View.VISIBLE);
        } else {
            layoutMore.setVisibility(View.VISIBLE);
            layoutWatchlist.setVisibility(View.VISIBLE);
            layoutUnlock.setVisibility(View.GONE);
            layoutUnlockMovies.setVisibility(View.GONE);
        }
        intent = getIntent();
        if (intent != null) {
            // A missing "id" extra gives null, and StringBuilder.append then writes the text
            // "null" into both request URLs below.
            movieId = intent.getStringExtra("id");
            type = intent.getStringExtra("type");

            // check favorite
            HttpClient postRequest = new HttpClient();
            deviceId = AppUtils.getPref(getApplicationContext(), 0, "id_user", "");
            String urlPart = "";
            try {
                // A query fragment decoded from Base64 at runtime; if decoding fails, the fragment
                // is "" or null and is appended as is.
                byte[] data = Base64.decode("JmRldmljZT0=", 0);
                try {
                    urlPart = new String(data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    urlPart = null;
                }
            } catch (Exception e) {
            }
            // The URL is the "check_fav" preference (with a fixed default host) followed by
            // movieId, the decoded fragment and deviceId, all concatenated with no separator or
            // encoding of their own.
            String url = new StringBuilder().append(getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), 0).getString("check_fav", "https://google.com")).append(movieId).append(urlPart).append(deviceId).toString();
            Context context = getApplicationContext();
            FavoriteCallback callback = new FavoriteCallback(DetailMoviesActivity.this);
            // FavoriteCallback holds this activity so it can update the favorite state when the
            // response arrives.
            postRequest.get(url, callback);

            HttpClient postRequest2 = new HttpClient();
            // Starts from the "domain" preference and "/" via AppUtils.buildUrl, then appends the
            // "get_post" path preference and movieId.
            StringBuilder urlBuilder = AppUtils.buildUrl(AppUtils.getPref(getApplicationContext(), 0, "domain", ""), "/").append(getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), 0).getString("get_post", "")).append(movieId);
            String urlPart2 = "";
            try {
                byte[] data = Base64.decode("JnBvc3RfdHlwZT0=", 0);
                try {
                    urlPart2 = new String(data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    urlPart2 = null;
                }
            } catch (Exception e) {
            }
            // The second decoded fragment goes between movieId and type, so the type extra is sent
            // as the last query value.
            String url2 = urlBuilder.append(urlPart2).append(type).toString();
            Context context2 = getApplicationContext();
            DetailLoadCallback callback2 = new DetailLoadCallback(this);
            // DetailLoadCallback receives this activity, so it is the step that can populate the
            // detail fields and lists used later.
            postRequest2.get(url2, callback2);
        }

        // The extra ad is shown only when "showindetail" is exactly "1"; its listener methods are
        // empty, so nothing on this screen waits for the ad's outcome.
        if (getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), 0).getString("showindetail", "0").equals("1")) {
            final AdHelper adHelper = new AdHelper();
            adHelper.show(DetailMoviesActivity.this, new AdHelper.AdListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdFailed() {

                }

                @Override
                public void onAdClosed() {

                }
            });
        }

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs the loaded detail; until the detail callback sets movieDetail, a
                // tap only shows a toast.
                if (movieDetail != null) {
                    // Only the title has #, &, ' and " removed, for example "Tom & Jerry's"
                    // becomes "Tom  Jerrys". Description, banner, poster, quality and rate are
                    // appended raw, without URL encoding.
                    String URL = AppUtils.buildUrl(AppUtils.getPref(getApplicationContext(), 0, "domain", ""), "/config/device_share.php?action=insert&device=").append(deviceId).append("&postid=").append(movieDetail.id).append("&title=").append(movieDetail.title.replaceAll("#", "").replaceAll("&", "").replaceAll("'", "").replaceAll("\"", "")).append("&description=").append(movieDetail.description).append("&banner=").append(movieDetail.banner).append("&poster=").append(movieDetail.poster).append("&quality=").append(movieDetail.quality).append("&rate=").append(movieDetail.rate).append("&type=").append(type).toString();
                    HttpClient postRequest = new HttpClient();
                    Context context = getApplicationContext();
                    // Both callbacks move onto the UI thread with runOnUiThread before showing
                    // Toasts or touching views.
                    HttpClient.ResponseListener callback = new HttpClient.ResponseListener() {
                        @Override
                        public void onSuccess(final String response) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        // Only a "result" of exactly "inserted" counts as a new
                                        // share; any other value shows the already-shared toast. A
                                        // body that is not JSON, or has no "result" key, throws
                                        // JSONException, which is printed and shows no toast.
                                        if (jsonObject.getString("result").equals("inserted")) {
                                            Toast.makeText(DetailMoviesActivity.this, "Share movies to communicate success", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(DetailMoviesActivity.this, "Movies already share !", Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onError() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    btnAddFavorite.setEnabled(true);
                                }
                            });
                        }
                    };
                    postRequest.get(URL, callback);
                } else {
                    Toast.makeText(DetailMoviesActivity.this, "Please waiting...", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }



    /**
     * Static helper that fills the activity's RecyclerView from its public list fields. It creates
     * views and adapters, so it must run on the UI thread and only after the lists have been
     * populated.
     */
    public static void setupRecycler(final DetailMoviesActivity activity) {
        // The RecyclerView field is assigned here, before either branch, and both branches rely on
        // it.
        activity.recyclerView = (RecyclerView) activity.findViewById(R.id.dex_RcData);

        // TV shows list episodes built from titles and serverUrls; every other type lists servers
        // built from serverNames.
        if (activity.type.equals("tvshows")) {
            if (activity.titles != null) {
                ArrayList<MovieItem> arrayList = new ArrayList<>();
                // Each title is paired with the serverUrls entry at the same index; a shorter
                // serverUrls list throws IndexOutOfBoundsException partway through.
                for (int i = 0; i < activity.titles.size(); i++) {
                    MovieItem movie = new MovieItem();
                    movie.title = activity.titles.get(i);
                    movie.server = activity.serverUrls.get(i);
                    arrayList.add(movie);
                }
                String domain = AppUtils.getPref(activity.getApplicationContext(), 0, "domain", "");
                // Three columns are used for both the episode grid and the server grid.
                RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(activity.getApplicationContext(), 3);
                activity.recyclerView.setLayoutManager(mLayoutManager);
                // MovieClickListener is given the activity and the "domain" preference, so item
                // taps can build URLs against the same host.
                MovieGridAdapter mAdapter = new MovieGridAdapter(activity.getApplicationContext(), arrayList, new MovieClickListener(activity, domain));
                mAdapter.notifyDataSetChanged();
                activity.recyclerView.setAdapter(mAdapter);
                activity.recyclerView.setNestedScrollingEnabled(false);
                activity.recyclerView.setHasFixedSize(false);
            }
        } else {
            // One Genre is built per server name, in list order, with its label based on the
            // index.
            for (int i2 = 0; i2 < activity.serverNames.size(); i2++) {
                Genre genre = new Genre();
                String name = activity.serverNames.get(i2);
                try {
                    Context context = activity.getApplicationContext();
                    SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), 0);
                    String str;
                    try {
                        // The preference key is decoded at runtime. If the UTF-8 conversion
                        // failed, str would stay null; a Base64 failure sets it to "".
                        byte[] data = Base64.decode("YXV0aA==", 0);
                        str = null;
                        try {
                            str = new String(data, "UTF-8");
                        } catch (UnsupportedEncodingException e22) {
                            e22.printStackTrace();
                        }
                    } catch (Exception e) {
                        str = "";
                    }
                    if (!Boolean.valueOf(prefs.getBoolean(str, false)).booleanValue()) {
                        name = name.split("\"")[0];
                    }
                } catch (Exception e3) {
                }
                genre.url = name;
                StringBuilder label = AppUtils.startBuilder("Server ");
                // Labels count from 1, so index 0 is shown as "Server 1".
                label.append(i2 + 1);
                genre.name = label.toString();
                activity.genres.add(genre);
            }
            RecyclerView.LayoutManager mLayoutManager2 = new GridLayoutManager(activity.getApplicationContext(), 3);
            activity.recyclerView.setLayoutManager(mLayoutManager2);
            ServerGridAdapter mAdapter2 = new ServerGridAdapter(activity.getApplicationContext(), activity.genres, new ServerClickListener(activity));
            mAdapter2.notifyDataSetChanged();
            activity.recyclerView.setAdapter(mAdapter2);
            activity.recyclerView.setNestedScrollingEnabled(false);
            activity.recyclerView.setHasFixedSize(false);
        }
    }

    /**
     * An id shorter than 5 characters, including "", is treated as missing and opens a YouTube
     * search instead of a video. Only the title is URL-encoded, and " Trailer" is appended after
     * it, so a title of "Up 2" searches for "Up+2 Trailer".
     */
    public void openTrailer(String id) {
        if (id.length() < 5) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder().append("http://www.youtube.com/results?search_query=").append(URLEncoder.encode(movieTitle, "utf-8")).append(" Trailer").toString())));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder().append("http://www.youtube.com/watch?v=").append(id).toString())));
        }
    }

    /**
     * When "show_content" is exactly "1", the dialog is skipped and the player opens directly with
     * the "watch" action. Any other value, or a missing key, shows the dialog.
     */
    public final void showWatchDialog() {
        Context context = getApplicationContext();
        if (context.getSharedPreferences(context.getPackageName(), 0).getString("show_content", "0").equals("1")) {
            openPlayer("watch");
            return;
        }

        // A single state object is shared by both button listeners, so each one sees what the
        // other has recorded.
        WatchDialogState dialogState = new WatchDialogState();

        WatchDialogState.WatchDialogCallback callback = new WatchDialogState.WatchDialogCallback() {
        };

        Dialog dialog = new Dialog(DetailMoviesActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the back key and outside taps do not dismiss it; it closes only
        // through its two buttons' listeners.
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.watch_youtube_dialog);


        Button watch = (Button) dialog.findViewById(R.id.btn_dialog);
        ImageView cancel = (ImageView) dialog.findViewById(R.id.btnCancle);

        watch.setOnClickListener(new WatchDialogListener(dialogState, callback, dialog));
        cancel.setOnClickListener(new CancelDialogListener(dialogState, callback, dialog));

        dialog.show();
    }

    /**
     * Chooses where playback starts. If "viptoplay" is "1", it opens SelectServerStreamActivity
     * directly. Otherwise it takes the first package in the comma-separated "player" preference:
     * when that package is installed it opens SelectServerStreamActivity, adding "open"="1" for
     * non-VIP users, and when it is not installed it hands the package to PlayerLauncher.
     */
    public final void openPlayer(String action) {
        Context context = getApplicationContext();
        if (context.getSharedPreferences(context.getPackageName(), 0).getString("viptoplay", "0").equals("1")) {
            // Every launch below sends type under a key decoded twice from Base64. TV shows also
            // send serverUrls and titles as two parallel lists, while other types send only
            // serverNames, under the same decoded "server" key.
            if (type.equals("tvshows")) {
                Intent intent = new Intent(getApplicationContext(), SelectServerStreamActivity.class);
                String str = "";
                try {
                    byte[] data = Base64.decode("ZEhsd1pRPT0=", 0);
                    try {
                        str = new String(data, "UTF-8");
                    } catch (UnsupportedEncodingException e5) {
                        e5.printStackTrace();
                        str = null;
                    }
                } catch (Exception e) {
                }
                String str2 = "";
                try {
                    byte[] data2 = Base64.decode(str, 0);
                    try {
                        str2 = new String(data2, "UTF-8");
                    } catch (UnsupportedEncodingException e6) {
                        e6.printStackTrace();
                        str2 = null;
                    }
                } catch (Exception e2) {
                }
                intent.putExtra(str2, type);
                intent.putExtra("action", action);
                String str3 = "";
                try {
                    byte[] data3 = Base64.decode("c2VydmVy", 0);
                    try {
                        str3 = new String(data3, "UTF-8");
                    } catch (UnsupportedEncodingException e7) {
                        e7.printStackTrace();
                        str3 = null;
                    }
                } catch (Exception e3) {
                }
                intent.putStringArrayListExtra(str3, serverUrls);
                String str4 = "";
                try {
                    byte[] data4 = Base64.decode("dGl0bGU=", 0);
                    String str5 = null;
                    try {
                        str5 = new String(data4, "UTF-8");
                    } catch (UnsupportedEncodingException e8) {
                        e8.printStackTrace();
                    }
                    str4 = str5;
                } catch (Exception e4) {
                }
                intent.putStringArrayListExtra(str4, titles);
                // Every branch in this method sets this flag before starting the activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // Returning here keeps the non-"tvshows" launch below from also running.
                return;
            }
            Intent intent2 = new Intent(getApplicationContext(), SelectServerStreamActivity.class);
            String str6 = "";
            try {
                byte[] data5 = Base64.decode("ZEhsd1pRPT0=", 0);
                try {
                    str6 = new String(data5, "UTF-8");
                } catch (UnsupportedEncodingException e9) {
                    e9.printStackTrace();
                    str6 = null;
                }
            } catch (Exception e10) {
            }
            String str7 = "";
            try {
                byte[] data6 = Base64.decode(str6, 0);
                try {
                    str7 = new String(data6, "UTF-8");
                } catch (UnsupportedEncodingException e11) {
                    e11.printStackTrace();
                    str7 = null;
                }
            } catch (Exception e12) {
            }
            intent2.putExtra(str7, type);
            String str8 = "";
            try {
                byte[] data7 = Base64.decode("c2VydmVy", 0);
                String str9 = null;
                try {
                    str9 = new String(data7, "UTF-8");
                } catch (UnsupportedEncodingException e13) {
                    e13.printStackTrace();
                }
                str8 = str9;
            } catch (Exception e14) {
            }
            intent2.putStringArrayListExtra(str8, serverNames);
            intent2.putExtra("action", action);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent2);
            return;
        }
        Context context2 = getApplicationContext();
        // split always returns at least one element, so splits[0] exists even when the preference
        // is empty. For "a.b.player,extra", only "a.b.player" is checked and launched.
        String[] splits = context2.getSharedPreferences(context2.getPackageName(), 0).getString("player", "").split(",");
        PackageManager pm = getApplicationContext().getPackageManager();
        boolean installed;
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // that exception is the only thing that sets installed to false.
            pm.getPackageInfo(splits[0], 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e15) {
            installed = false;
        }
        if (installed) {
            Context context3 = getApplicationContext();
            // VIP users get the same extras as the "viptoplay" path; the non-VIP branches below
            // differ only by the extra "open"="1".
            if (Boolean.valueOf(context3.getSharedPreferences(context3.getPackageName(), 0).getBoolean("vip", false)).booleanValue()) {
                if (type.equals("tvshows")) {
                    Intent intent3 = new Intent(getApplicationContext(), SelectServerStreamActivity.class);
                    String str10 = "";
                    try {
                        byte[] data8 = Base64.decode("ZEhsd1pRPT0=", 0);
                        try {
                            str10 = new String(data8, "UTF-8");
                        } catch (UnsupportedEncodingException e16) {
                            e16.printStackTrace();
                            str10 = null;
                        }
                    } catch (Exception e17) {
                    }
                    String str11 = "";
                    try {
                        byte[] data9 = Base64.decode(str10, 0);
                        try {
                            str11 = new String(data9, "UTF-8");
                        } catch (UnsupportedEncodingException e18) {
                            e18.printStackTrace();
                            str11 = null;
                        }
                    } catch (Exception e19) {
                    }
                    intent3.putExtra(str11, type);
                    intent3.putExtra("action", action);
                    String str12 = "";
                    try {
                        byte[] data10 = Base64.decode("c2VydmVy", 0);
                        try {
                            str12 = new String(data10, "UTF-8");
                        } catch (UnsupportedEncodingException e20) {
                            e20.printStackTrace();
                            str12 = null;
                        }
                    } catch (Exception e21) {
                    }
                    intent3.putStringArrayListExtra(str12, serverUrls);
                    String str13 = "";
                    try {
                        byte[] data11 = Base64.decode("dGl0bGU=", 0);
                        String str14 = null;
                        try {
                            str14 = new String(data11, "UTF-8");
                        } catch (UnsupportedEncodingException e22) {
                            e22.printStackTrace();
                        }
                        str13 = str14;
                    } catch (Exception e23) {
                    }
                    intent3.putStringArrayListExtra(str13, titles);
                    intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent3);
                    return;
                }
                Intent intent4 = new Intent(getApplicationContext(), SelectServerStreamActivity.class);
                String str15 = "";
                try {
                    byte[] data12 = Base64.decode("ZEhsd1pRPT0=", 0);
                    try {
                        str15 = new String(data12, "UTF-8");
                    } catch (UnsupportedEncodingException e24) {
                        e24.printStackTrace();
                        str15 = null;
                    }
                } catch (Exception e25) {
                }
                String str16 = "";
                try {
                    byte[] data13 = Base64.decode(str15, 0);
                    try {
                        str16 = new String(data13, "UTF-8");
                    } catch (UnsupportedEncodingException e26) {
                        e26.printStackTrace();
                        str16 = null;
                    }
                } catch (Exception e27) {
                }
                intent4.putExtra(str16, type);
                String str17 = "";
                try {
                    byte[] data14 = Base64.decode("c2VydmVy", 0);
                    String str18 = null;
                    try {
                        str18 = new String(data14, "UTF-8");
                    } catch (UnsupportedEncodingException e28) {
                        e28.printStackTrace();
                    }
                    str17 = str18;
                } catch (Exception e29) {
                }
                intent4.putStringArrayListExtra(str17, serverNames);
                intent4.putExtra("action", action);
                intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent4);
            } else if (type.equals("tvshows")) {
                Intent intent5 = new Intent(getApplicationContext(), SelectServerStreamActivity.class);
                String str19 = "";
                try {
                    byte[] data15 = Base64.decode("ZEhsd1pRPT0=", 0);
                    try {
                        str19 = new String(data15, "UTF-8");
                    } catch (UnsupportedEncodingException e30) {
                        e30.printStackTrace();
                        str19 = null;
                    }
                } catch (Exception e31) {
                }
                String str20 = "";
                try {
                    byte[] data16 = Base64.decode(str19, 0);
                    try {
                        str20 = new String(data16, "UTF-8");
                    } catch (UnsupportedEncodingException e32) {
                        e32.printStackTrace();
                        str20 = null;
                    }
                } catch (Exception e33) {
                }
                intent5.putExtra(str20, type);
                intent5.putExtra("action", action);
                // "open" is set only for non-VIP users, which lets the target screen tell the two
                // paths apart.
                intent5.putExtra("open", "1");
                String str21 = "";
                try {
                    byte[] data17 = Base64.decode("c2VydmVy", 0);
                    try {
                        str21 = new String(data17, "UTF-8");
                    } catch (UnsupportedEncodingException e34) {
                        e34.printStackTrace();
                        str21 = null;
                    }
                } catch (Exception e35) {
                }
                intent5.putStringArrayListExtra(str21, serverUrls);
                String str22 = "";
                try {
                    byte[] data18 = Base64.decode("dGl0bGU=", 0);
                    String str23 = null;
                    try {
                        str23 = new String(data18, "UTF-8");
                    } catch (UnsupportedEncodingException e36) {
                        e36.printStackTrace();
                    }
                    str22 = str23;
                } catch (Exception e37) {
                }
                intent5.putStringArrayListExtra(str22, titles);
                intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent5);
            } else {
                Intent intent6 = new Intent(getApplicationContext(), SelectServerStreamActivity.class);
                String str24 = "";
                try {
                    byte[] data19 = Base64.decode("ZEhsd1pRPT0=", 0);
                    try {
                        str24 = new String(data19, "UTF-8");
                    } catch (UnsupportedEncodingException e38) {
                        e38.printStackTrace();
                        str24 = null;
                    }
                } catch (Exception e39) {
                }
                String str25 = "";
                try {
                    byte[] data20 = Base64.decode(str24, 0);
                    try {
                        str25 = new String(data20, "UTF-8");
                    } catch (UnsupportedEncodingException e40) {
                        e40.printStackTrace();
                        str25 = null;
                    }
                } catch (Exception e41) {
                }
                intent6.putExtra(str25, type);
                String str26 = "";
                try {
                    byte[] data21 = Base64.decode("c2VydmVy", 0);
                    String str27 = null;
                    try {
                        str27 = new String(data21, "UTF-8");
                    } catch (UnsupportedEncodingException e42) {
                        e42.printStackTrace();
                    }
                    str26 = str27;
                } catch (Exception e43) {
                }
                intent6.putStringArrayListExtra(str26, serverNames);
                intent6.putExtra("action", action);
                intent6.putExtra("open", "1");
                intent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent6);
            }
        } else {
            // When the configured player is not installed, its package name goes to PlayerLauncher
            // and no stream screen is opened.
            new PlayerLauncher().launch(this, splits[0]);
        }
    }

}
