/*
 * Shows a paged grid of movies or TV shows fetched from a catalog address built from stored
 * preferences and intent extras. onCreate reads the address parts, chooses the grid width and item
 * layout from the "vip" preference, and asks loadPage for page 1. loadPage fetches a page,
 * optionally decrypts it with keys from preferences, and parses it. On the UI thread it then
 * appends the results, hides the loading layout and attaches pull-to-refresh and load-more
 * handlers, which call loadPage again. The page field is shared by these calls: load-more raises
 * it, a successful refresh resets it to 1, and loadFailed steps it back.
 */
package com.cms.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import androidx.appcompat.app.AppCompatActivity;

import app.model.Movie;
import app.movies.core.listener.BackClickListener;
import app.parser.CipherHelper;
import app.parser.HttpClient;
import app.parser.PostListParser;

import com.box.movies.adapter.MoviesAdapter;
import com.box.movies.util.AdHelper;
import com.cms.box.movies.R;
import com.shared.util.helper.AppUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import space.sye.z.library.listener.OnLoadMoreListener;
import space.sye.z.library.listener.OnPullRefreshListener;
import space.sye.z.library.manager.RefreshManager;
import space.sye.z.library.manager.RefreshMode;
import space.sye.z.library.manager.RefreshSetup;

import org.json.JSONObject;

import space.sye.z.library.RefreshRecyclerView;

public class SearchActivity extends AppCompatActivity {

    /**
     * The adapter is built over this same list object, so loads change its contents in place and
     * then call notifyDataSetChanged. They never assign a new list.
     */
    public ArrayList<Movie> items = new ArrayList<>();
    public MoviesAdapter adapter;
    public GridLayoutManager gridLayoutManager;
    /**
     * Last page asked for by load-more. It starts at 1 because onCreate loads page 1 itself.
     */
    public int page = 1;

    public RefreshRecyclerView recyclerView;
    public LinearLayout loadLayout;
    public AVLoadingIndicatorView loadingIndicator;
    public TextView titleView;
    public ImageView backButton;

    /**
     * Filled from the "id" extra. It is appended to the request for non-TV loads and shown
     * upper-cased as the title, so onCreate needs the extra to be present.
     */
    public String mediaId = "";

    public String requestUrl;
    public String domain;
    /**
     * Fragment placed between domain and the count and page parameters. Later steps in onCreate
     * override earlier ones: the "get_cat" preference, then the "url" extra, then the "get_tvshow"
     * preference when a "type" extra exists.
     */
    public String category = "";
    public boolean isTvShow = false;
    /**
     * Number of items asked for per page, sent as the count parameter. The vip scroll offset after
     * a load matches it.
     */
    public int pageCount = 50;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        Context context5 = getApplicationContext();
        category = context5.getSharedPreferences(context5.getPackageName(), Context.MODE_PRIVATE).getString("get_cat", "");

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_search);

        Intent intent = getIntent();
        mediaId = intent.getStringExtra("id");

        // A non-null "url" extra replaces the category read from preferences.
        if (intent.getStringExtra("url") != null) {
            category = intent.getStringExtra("url");
        }
        Context context = getApplicationContext();
        domain = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("domain", "https://catalog.example/");
         // Any non-null "type" extra switches to TV mode, whatever its value. The "get_tvshow"
         // preference then replaces the category, even one taken from the "url" extra.
         if (intent.getStringExtra("type") != null) {
            isTvShow = true;
            Context context2 = getApplicationContext();
             category = context2.getSharedPreferences(context2.getPackageName(), Context.MODE_PRIVATE).getString("get_tvshow", "");

        }

        loadLayout = findViewById(R.id.layout_load);
        loadingIndicator = (AVLoadingIndicatorView) findViewById(R.id.aviLoad);

        recyclerView = findViewById(R.id.rcData);
        titleView = findViewById(R.id.tvTitle);
        backButton = findViewById(R.id.btnBack);

        backButton.setOnClickListener(new BackClickListener(this));


        Context context4 = getApplicationContext();
        // Without the vip flag the grid has 2 columns and the full item layout; with it, 3 columns
        // and the movie layout. loadPage uses the same flag to choose the parser.
        if (!Boolean.valueOf(context4.getSharedPreferences(context4.getPackageName(), Context.MODE_PRIVATE).getBoolean("vip", Boolean.valueOf(false).booleanValue()))) {
            gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
            adapter = new MoviesAdapter(getApplicationContext(), items, R.layout.layout_items_full);

        }else{
            gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
            adapter = new MoviesAdapter(getApplicationContext(), items, R.layout.layout_item_movies);
        }

        recyclerView = findViewById(R.id.rcData);
        recyclerView.y.setItemViewCacheSize(5000);
        recyclerView.setAdapter(adapter);

        loadLayout = findViewById(R.id.layout_load);
        titleView.setText(mediaId.toUpperCase());
        try {
            // The first load uses page 1, not 0, so it appends without clearing and leaves page at
            // 1. The try only covers errors raised while starting the request; the response is
            // handled later in the listener.
            loadPage(1, new PageLoadCallback() {
                @Override
                public void onSuccess() {
                    loadingIndicator.hide();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds the request for one page and appends its posts to items; a refresh (page 0) clears
     * them first. An HTTP error or a reply that does not parse goes to loadFailed, and the
     * callback is not run.
     */
    public void loadPage(int pageNumber, PageLoadCallback callback) {

        HttpClient httpClient = new HttpClient();
        // Only "&"-prefixed parameters are appended, so domain and category must already open the
        // query. For example, with mediaId M on page 3 the URL is domain + category + M +
        // "&count=50&page=3"; TV mode leaves out M.
        if (isTvShow) {
            requestUrl = domain +category +"&count=" + pageCount +"&page=" + pageNumber;
        }else{
            requestUrl = domain +category +mediaId+"&count=" + pageCount +"&page=" + pageNumber;

        }
        httpClient.get(requestUrl, new HttpClient.ResponseListener() {
            @Override
            public void onSuccess(String result) {
                try {

                    Integer count=0;
                    Context context8 = getApplicationContext();
                    // Only the value "1" turns on decryption. Any other value, including the
                    // default "0", parses the body as received.
                    String enc = context8.getSharedPreferences(context8.getPackageName(), Context.MODE_PRIVATE).getString("encode", "0");
                    // encoded responses are unwrapped with two key pairs from the preferences
                    if (enc.equals("1")) {
                        Context context9 = getApplicationContext();
                        String key = context9.getSharedPreferences(context9.getPackageName(), Context.MODE_PRIVATE).getString("key_5", "");
                        Context context10 = getApplicationContext();
                        CipherHelper cipherHelper1 = CipherHelper.decrypt(key, context10.getSharedPreferences(context10.getPackageName(), Context.MODE_PRIVATE).getString("key_6", ""));
                        Context context11 = getApplicationContext();
                        String v = context11.getSharedPreferences(context11.getPackageName(), Context.MODE_PRIVATE).getString("key_7", "");
                        Context context12 = getApplicationContext();
                        CipherHelper cipherHelper2 = CipherHelper.decrypt(v, context12.getSharedPreferences(context12.getPackageName(), Context.MODE_PRIVATE).getString("key_8", ""));
                        // The layers are removed in order: first with cipherHelper2's value, then
                        // with cipherHelper1's. A step that throws leaves result as it was for the
                        // next step and for the JSON parse.
                        try {
                            result =  CipherHelper.decrypt(cipherHelper2.value,result).value;
                        }catch (Exception e){}
                        try {
                            result =  CipherHelper.decrypt(cipherHelper1.value,result).value;
                        }catch (Exception e){}
                    }

                    // A response without "count", or with an undecryptable body, throws here and
                    // goes to loadFailed. A count of 0 or less adds nothing and leaves the loading
                    // layout visible.
                    count = new JSONObject(result).getInt("count");
                    if (count > 0) {

                        Context context7 = getApplicationContext();
                        // The page is parsed here and joined to items on the UI thread below.
                        final ArrayList<Movie> found = new ArrayList<>();
                        // The parser method depends on the same vip flag as the layout:
                        // parsePostsInRange without the flag, parsePosts with it.
                        if (!Boolean.valueOf(context7.getSharedPreferences(context7.getPackageName(), Context.MODE_PRIVATE).getBoolean("vip", Boolean.valueOf(false).booleanValue()))) {
                            PostListParser posts = new PostListParser(result, getApplicationContext());
                            found.addAll(posts.parsePostsInRange());
                        }else{
                            PostListParser posts = new PostListParser(result, getApplicationContext());
                            found.addAll(posts.parsePosts());
                        }
                        if (items != null) {
                            try {
                                // List changes, adapter updates and view changes are all made here
                                // on the UI thread. runOnUiThread runs the block at once if
                                // already on that thread and posts it otherwise.
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        // A refresh (page 0) starts the list again.
                                        if (pageNumber == 0) {
                                            items.clear();
                                            page = 1;
                                        }
                                        // On a refresh the page is added after the clear, so the
                                        // list then holds only that page. The callback runs before
                                        // the loading layout is hidden and the adapter is
                                        // notified.
                                        items.addAll(found);
                                        callback.onSuccess();
                                        loadLayout.setVisibility(View.GONE);

                                        adapter.notifyDataSetChanged();

                                        // A new RefreshSetup with fresh listeners is built and
                                        // attached after every successful load, not once in
                                        // onCreate.
                                        RefreshSetup manager = RefreshManager.of(adapter, gridLayoutManager);
                                        manager.mode = RefreshMode.BOTTOM;
                                        manager.loadMoreListener = new OnLoadMoreListener() {
                                                    @Override
                                                    public void onLoadMore() {

                                                        Message message6 = new Message();
                                                        message6.what = 2;
                                                        // page is a field shared by all loads. It advances
                                                        // once per load-more trigger, and a failed request
                                                        // takes it back.
                                                        page = page + 1;
                                                        // an ad is shown on every third page
                                                        if (page > 1 && page % 3 == 0) {

                                                            // The ad is shown without waiting: its listener
                                                            // methods are empty, so loadPage starts as soon as
                                                            // show returns. Page values 3, 6, 9 and so on
                                                            // trigger it.
                                                            AdHelper adManager = new AdHelper();
                                                            adManager.show(SearchActivity.this, new AdHelper.AdListener() {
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
                                                        // The request uses the page value just raised. If it
                                                        // fails, loadFailed lowers page again.
                                                        loadPage(page, new PageLoadCallback() {
                                                            @Override
                                                            public void onSuccess() {


                                                                Context context5 = getApplicationContext();
                                                                if (!Boolean.valueOf(context5.getSharedPreferences(context5.getPackageName(), Context.MODE_PRIVATE).getBoolean("vip", Boolean.valueOf(false).booleanValue()))) {
                                                                    // Scrolls back from the end by a fixed offset. With
                                                                    // 100 items and no vip flag it goes to position 44;
                                                                    // with the flag and 100 items it goes to position
                                                                    // 50, the first item of the page of 50 just added.
                                                                    recyclerView.y.scrollToPosition(adapter.getItemCount() - 56);
                                                                    recyclerView.y.smoothScrollToPosition(adapter.getItemCount() - 56);
                                                                }else{
                                                                    recyclerView.y.scrollToPosition(adapter.getItemCount() - 50);
                                                                    recyclerView.y.smoothScrollToPosition(adapter.getItemCount() - 50);
                                                                }



                                                            }
                                                        });
                                                    }
                                                };
                                        manager.refreshListener = new OnPullRefreshListener() {
                                                    @Override
                                                    public void onRefresh() {
                                                        // The refresh handler requests page 0, whose results
                                                        // replace the items and reset page.
                                                        loadPage(0, new PageLoadCallback() {
                                                            @Override
                                                            public void onSuccess() {
                                                                Context context5 = getApplicationContext();
                                                                if (!Boolean.valueOf(context5.getSharedPreferences(context5.getPackageName(), Context.MODE_PRIVATE).getBoolean("vip", Boolean.valueOf(false).booleanValue()))) {
                                                                    // After a refresh the list holds one page, so with
                                                                    // the vip flag and 50 items this scrolls to position
                                                                    // 0.
                                                                    recyclerView.y.scrollToPosition(adapter.getItemCount() - 56);
                                                                    recyclerView.y.smoothScrollToPosition(adapter.getItemCount() - 56);
                                                                } else {
                                                                    recyclerView.y.scrollToPosition(adapter.getItemCount() - 50);
                                                                    recyclerView.y.smoothScrollToPosition(adapter.getItemCount() - 50);
                                                                }
                                                            }
                                                        });
                                                    }
                                                };
                                        // Connects the setup built above to the list so its bottom
                                        // load and pull-refresh gestures call the listeners.
                                        manager.attach(recyclerView, getApplicationContext());


                                    }
                                });
                            } catch (Exception e) {
                                // Errors raised here are only printed and do not reach loadFailed.
                                e.printStackTrace();
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any error in handling the response, such as a missing "count" or a parser
                    // failure, reports the failure for this page.
                    loadFailed(pageNumber);
                }

            }

            @Override
            public void onError() {
                // A transport or HTTP error takes the same path as a response that cannot be
                // parsed.
                loadFailed(pageNumber);
            }
        });

    }

    /**
     * Tells the user that a page could not be loaded and hides the loading views. A failed later
     * page is taken back, so the next load asks for it again.
     */
    public final void loadFailed(final int pageNumber) {
        // AppUtils.loadFailed receives the activity, the loading layout and a runnable that
        // decides whether to step the page back.
        AppUtils.loadFailed(SearchActivity.this, loadLayout, new Runnable() {
            @Override
            public void run() {
                // Steps back only when the failed page is the latest one asked for, and is past 1.
                // For example, load-more raises page to 4 and the request fails, so page becomes 3
                // and the next trigger asks for 4 again. Failures of page 0 or 1 leave page alone.
                if (pageNumber > 1 && pageNumber == page) {
                    page--;
                }
            }
        });
    }


    /**
     * Run on the UI thread after a page's items are appended and before the adapter is notified.
     * It is not run on failure or when count is 0.
     */
    public interface PageLoadCallback {
        void onSuccess();
    }

}
