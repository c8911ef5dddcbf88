/*
 * Shows a paged grid of movies or TV shows, fetched as JSON from a URL built out of preference
 * values and intent extras. onCreate works out the domain, list path and content id, builds the
 * grid adapter over the shared items list and asks for page 1. loadPage fetches a page, decrypts
 * it when the "encode" preference asks for that, and parses it. Then, on the UI thread, it appends
 * the results and attaches fresh pull-to-refresh and load-more listeners, which call loadPage
 * again. The page counter and the items list are shared by all these callbacks, and loadFailed
 * moves the counter back when a later page fails.
 */
package com.box.movies.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import androidx.appcompat.app.AppCompatActivity;

import com.shared.util.helper.AppUtils;
import app.movies.core.listener.BackClickListener;
import com.box.movies.adapter.MoviesAdapter;
import app.model.Movie;
import com.box.movies.util.AdHelper;
import com.box.movies.util.AdLoader;
import app.parser.CipherHelper;
import app.parser.HttpClient;
import app.parser.PostListParser;

import com.cms.box.movies.R;
import com.wang.avi.AVLoadingIndicatorView;

import space.sye.z.library.listener.OnLoadMoreListener;
import space.sye.z.library.listener.OnPullRefreshListener;
import space.sye.z.library.manager.RefreshManager;
import space.sye.z.library.manager.RefreshMode;
import space.sye.z.library.manager.RefreshSetup;

import java.util.ArrayList;

import org.json.JSONObject;

import space.sye.z.library.RefreshRecyclerView;

public class SearchActivity extends AppCompatActivity
{
    public String requestUrl;
    /**
     * Backing list handed to the adapter in onCreate. loadPage changes it only inside the
     * UI-thread runnable, just before notifying the adapter.
     */
    public ArrayList<Movie> items = new ArrayList();
    /**
     * Last page asked for by load-more. It starts at 1 because onCreate loads page 1 itself, so
     * the first load-more asks for page 2.
     */
    public int page=1;
    public MoviesAdapter adapter;
    /**
     * Comes from the "id" extra. It is appended after listUrl outside TV-show mode and shown
     * upper-cased as the screen title.
     */
    public String contentId="";
    /**
     * Sent as the count parameter. The load-more scroll below backs off by the same 50, which
     * lands on the first item of a full new page.
     */
    public int pageSize=50;
    public AVLoadingIndicatorView loadingIndicator;
    public String listUrl="";
    public LinearLayout loadLayout;
    public ImageView backButton;
    public GridLayoutManager layoutManager;
    public TextView titleView;
    public RefreshRecyclerView recyclerView;
    /**
     * Set when the intent carries a "type" extra. The request then leaves out contentId, and
     * listUrl comes from the get_tvshow preference.
     */
    public boolean tvShowMode=false;
    /**
     * Prefix of every request URL, read from the "domain" preference in onCreate.
     */
    public String domain;

    /**
     * Builds the request URL from domain, list path, optional content id, page size and page
     * number. On success it appends the parsed movies and wires the paging callbacks on the UI
     * thread. Errors go to loadFailed.
     */
    public void loadPage(final int num, final SuccessCallback callback) {
        HttpClient jsonRequest = new HttpClient();
        if (tvShowMode) {
            this.requestUrl = this.domain + this.listUrl + "&count=" + this.pageSize + "&page=" + num;
        } else {
            // Example: with listUrl ending in "?cat=", contentId "action" and num 3, the request
            // is domain + "...?cat=action&count=50&page=3".
            this.requestUrl = this.domain + this.listUrl + this.contentId + "&count=" + this.pageSize + "&page=" + num;
        }
        jsonRequest.get(this.requestUrl, new HttpClient.ResponseListener() {
            @Override
            public void onSuccess(String str) {
                try {
                    Context applicationContext = SearchActivity.this.getApplicationContext();
                    // encoded responses are decrypted twice with keys kept in the preferences
                    if (applicationContext.getSharedPreferences(applicationContext.getPackageName(), Context.MODE_PRIVATE).getString("encode", "0").equals("1")) {
                        Context applicationContext2 = SearchActivity.this.getApplicationContext();
                        String key5 = applicationContext2.getSharedPreferences(applicationContext2.getPackageName(), Context.MODE_PRIVATE).getString("key_5", "");
                        Context applicationContext3 = SearchActivity.this.getApplicationContext();
                        // The key_5/key_6 pair yields the key applied last. The key_7/key_8 pair
                        // below yields the key applied first.
                        CipherHelper outerKey = CipherHelper.decrypt(key5, applicationContext3.getSharedPreferences(applicationContext3.getPackageName(), Context.MODE_PRIVATE).getString("key_6", ""));
                        Context applicationContext4 = SearchActivity.this.getApplicationContext();
                        String key7 = applicationContext4.getSharedPreferences(applicationContext4.getPackageName(), Context.MODE_PRIVATE).getString("key_7", "");
                        Context applicationContext5 = SearchActivity.this.getApplicationContext();
                        String key8 = applicationContext5.getSharedPreferences(applicationContext5.getPackageName(), Context.MODE_PRIVATE).getString("key_8", "");
                        String innerKey = CipherHelper.decrypt(key7, key8).value;
                        // A failed decryption step is swallowed and str passes on as it was, so a
                        // wrong key shows up only when the JSON parse below throws and loadFailed
                        // runs.
                        try {
                            str = CipherHelper.decrypt(innerKey, str).value;
                        } catch (Exception e) {
                        }
                        String iv = outerKey.value;
                        try {
                            str = CipherHelper.decrypt(iv, str).value;
                        } catch (Exception e) {
                        }
                    }
                    // A count of zero or less falls through without touching the UI, so loadLayout
                    // stays visible and the callback never runs. A missing count or text that
                    // isn't JSON throws instead and ends in loadFailed.
                    if (new JSONObject(str).getInt("count") > 0)
                    {
                        Context applicationContext6 = SearchActivity.this.getApplicationContext();

                        // Both branches parse in the same way, so the "vip" flag has no effect
                        // here. The page is joined to items on the UI thread below.
                        final ArrayList<Movie> found = new ArrayList<>();
                        if (!Boolean.valueOf((applicationContext6.getSharedPreferences(applicationContext6.getPackageName(), Context.MODE_PRIVATE).getBoolean("vip", Boolean.FALSE.booleanValue())))) {

                            found.addAll(new PostListParser(str, SearchActivity.this.getApplicationContext()).parsePosts());
                        } else {
                            found.addAll(new PostListParser(str, SearchActivity.this.getApplicationContext()).parsePosts());

                        }
                        if (SearchActivity.this.items != null) {
                            try {
                                SearchActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Runs on the UI thread, because the layout and the
                                        // adapter may only be touched there. A refresh (page 0)
                                        // starts the list again from the first page.
                                        if (num == 0) {
                                            SearchActivity.this.items.clear();
                                            page = 1;
                                        }
                                        SearchActivity.this.items.addAll(found);
                                        callback.onSuccess();
                                        SearchActivity.this.loadLayout.setVisibility(View.GONE);
                                        SearchActivity.this.adapter.notifyDataSetChanged();
                                        // A new refresh setup is built and attached after every
                                        // non-empty page, so the listeners in use are always the
                                        // ones from the latest successful load.
                                        RefreshSetup refreshManager = RefreshManager.of(SearchActivity.this.adapter, SearchActivity.this.layoutManager);
                                        refreshManager.mode = RefreshMode.BOTTOM;
                                        refreshManager.loadMoreListener = new OnLoadMoreListener() {
                                            @Override
                                            public void onLoadMore() {
                                                new Message().what = 2;
                                                // The page counter is shared. A failed load takes it
                                                // back, and a refresh resets it.
                                                page = page + 1;
                                                // an interstitial ad on every third page
                                                if(page > 1 && page %3==0)
                                                {
                                                    // The ad is shown next to the request below, not in
                                                    // front of it. Its listener methods are empty, so
                                                    // loading never waits for the ad.
                                                    AdHelper ads = new AdHelper();
                                                    ads.show(SearchActivity.this, new AdHelper.AdListener() {
                                                        @Override
                                                        public void onAdClosed() {

                                                        }

                                                        @Override
                                                        public void onAdFailed() {

                                                        }

                                                        @Override
                                                        public void onAdShown() {

                                                        }
                                                    });
                                                }
                                                // After the next page comes in, the view scrolls to
                                                // the item count minus 50. With two full pages that
                                                // is position 50, the first item of page 2. This
                                                // runs before the adapter is notified of the new
                                                // items.
                                                SearchActivity.this.loadPage(page, new SuccessCallback() {
                                                    @Override
                                                    public void onSuccess() {
                                                        Context applicationContext = SearchActivity.this.getApplicationContext();
                                                        if (!Boolean.valueOf((applicationContext.getSharedPreferences(applicationContext.getPackageName(), Context.MODE_PRIVATE).getBoolean("vip", Boolean.FALSE.booleanValue())))) {
                                                            SearchActivity.this.recyclerView.y.scrollToPosition(SearchActivity.this.adapter.getItemCount() - 50);
                                                            SearchActivity.this.recyclerView.y.smoothScrollToPosition(SearchActivity.this.adapter.getItemCount() - 50);
                                                        } else {

                                                            SearchActivity.this.recyclerView.y.scrollToPosition(SearchActivity.this.adapter.getItemCount() - 50);
                                                            SearchActivity.this.recyclerView.y.smoothScrollToPosition(SearchActivity.this.adapter.getItemCount() - 50);

                                                        }
                                                    }
                                                });
                                            }
                                        };
                                        refreshManager.refreshListener = new OnPullRefreshListener() {
                                            @Override
                                            public void onRefresh() {
                                                // Refresh requests page 0, whose result replaces the
                                                // current items.
                                                SearchActivity.this.loadPage(0, new SuccessCallback() {
                                                    @Override
                                                    public void onSuccess() {
                                                        Context applicationContext = SearchActivity.this.getApplicationContext();
                                                        if (!Boolean.valueOf((applicationContext.getSharedPreferences(applicationContext.getPackageName(), Context.MODE_PRIVATE).getBoolean("vip", Boolean.FALSE.booleanValue())))) {
                                                            // After a refresh the non-vip branch backs off 56
                                                            // items from the end and the vip branch 50.
                                                            SearchActivity.this.recyclerView.y.scrollToPosition(SearchActivity.this.adapter.getItemCount() - 56);
                                                            SearchActivity.this.recyclerView.y.smoothScrollToPosition(SearchActivity.this.adapter.getItemCount() - 56);
                                                        } else {
                                                            SearchActivity.this.recyclerView.y.scrollToPosition(SearchActivity.this.adapter.getItemCount() - 50);
                                                            SearchActivity.this.recyclerView.y.smoothScrollToPosition(SearchActivity.this.adapter.getItemCount() - 50);

                                                        }
                                                    }
                                                });
                                            }
                                        };
                                        // Attaching installs the listeners set above on the list
                                        // view. Each new page repeats this with a fresh setup.
                                        refreshManager.attach(SearchActivity.this.recyclerView, SearchActivity.this.getApplicationContext());
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Decryption, parsing and JSON errors all come here, so bad data and network
                    // errors are treated alike by loadFailed.
                    loadFailed(num);
                }

            }

            @Override
            public void onError() {
                // Network errors pass the same page number, so the roll-back rule in loadFailed
                // applies to them too.
                loadFailed(num);
            }
        });
    }

    /**
     * Tells the user that a page could not be loaded and hides the loading views. A failed later
     * page is taken back, so the next load asks for it again.
     */
    public final void loadFailed(final int num) {
        AppUtils.loadFailed(SearchActivity.this, loadLayout, new Runnable() {
            @Override
            public void run() {
                // Example: load-more moves page to 4 and that load fails, so page goes back to 3
                // and the next load-more asks for 4 again. A failed page 0 or 1 leaves the counter
                // as it is.
                if (num > 1 && num == page) {
                    page--;
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // The list path is chosen in three steps: get_cat by default, then the "url" extra if
        // present, then get_tvshow whenever a "type" extra is present. The last step wins over the
        // others.
        this.listUrl = AppUtils.getPref(getApplicationContext(), 0, "get_cat", "");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // All views below are looked up after this second inflation, so they belong to the layout
        // now on screen.
        setContentView(R.layout.activity_search);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.adView);
        // Loads a banner into the adView frame. Paging doesn't depend on it.
        new AdLoader().load(this, frameLayout);

        Intent intent = getIntent();
        this.contentId = intent.getStringExtra("id");
        if (intent.getStringExtra("url") != null) {
            this.listUrl = intent.getStringExtra("url");
        }
        this.domain = AppUtils.getPref(getApplicationContext(), 0, "domain", "");

        if (intent.getStringExtra("type") != null) {
            this.tvShowMode = true;
            this.listUrl = AppUtils.getPref(getApplicationContext(), 0, "get_tvshow", "");
        }
        this.loadLayout = (LinearLayout) findViewById(R.id.layout_load);
        this.loadingIndicator = (AVLoadingIndicatorView) findViewById(R.id.aviLoad);

        RefreshRecyclerView recyclerView = (RefreshRecyclerView) findViewById(R.id.rcData);
        this.recyclerView = recyclerView;
        this.titleView = (TextView) findViewById(R.id.tvTitle);
        ImageView imageView = (ImageView) findViewById(R.id.btnBack);
        this.backButton = imageView;
        imageView.setOnClickListener(new BackClickListener(this));
        Context applicationContext = getApplicationContext();

        // Both branches use a three-column grid. Only the item layout differs: the full layout
        // when vip is unset, the movie-item layout when it is set.
        if (!Boolean.valueOf((applicationContext.getSharedPreferences(applicationContext.getPackageName(), Context.MODE_PRIVATE).getBoolean("vip", Boolean.FALSE.booleanValue())))) {
            this.layoutManager = new GridLayoutManager(getApplicationContext(), 3);
            this.adapter = new MoviesAdapter(getApplicationContext(), this.items, R.layout.layout_items_full);
        } else {
            this.layoutManager = new GridLayoutManager(getApplicationContext(), 3);
            this.adapter = new MoviesAdapter(getApplicationContext(), this.items, R.layout.layout_item_movies);


        }
        RefreshRecyclerView recyclerView2 = (RefreshRecyclerView) findViewById(R.id.rcData);
        this.recyclerView = recyclerView2;
        // Keeps up to 5000 item views cached, so rows already scrolled past are kept rather than
        // rebound.
        recyclerView2.y.setItemViewCacheSize(5000);
        this.recyclerView.setAdapter(this.adapter);
        this.loadLayout = (LinearLayout) findViewById(R.id.layout_load);
        TextView textView = this.titleView;
        textView.setText(this.contentId.toUpperCase());
        try {
            // The first load asks for page 1. Only this callback hides the loading indicator;
            // later pages just hide loadLayout and scroll.
            loadPage(1, new SuccessCallback() {
                @Override
                public void onSuccess() {
                    SearchActivity.this.loadingIndicator.hide();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs on the UI thread after a page's items are added to the list but before the adapter is
     * notified, so it sees the new item count.
     */
    public interface SuccessCallback {
        void onSuccess();
    }
}
