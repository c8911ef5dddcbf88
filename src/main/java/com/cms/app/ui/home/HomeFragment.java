/*
 * Shows a pull-to-refresh grid of movies loaded page by page from addresses kept in shared
 * preferences, and passes search queries on to SearchActivity. onCreateView picks two columns with
 * the full item layout for non-VIP users, or three columns for VIP users, then loads page 1.
 * loadPage fetches the page with HttpClient, decrypts it when the "encode" preference is set, and
 * parses it with PostListParser. It then appends the movies on the UI thread and attaches
 * RefreshManager listeners again. Those listeners call loadPage for the next page or for page 0.
 * The page counter is shared between those listeners and loadFailed, which moves it back.
 */
package com.cms.app.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.model.Movie;
import app.parser.CipherHelper;
import app.parser.HttpClient;
import app.parser.PostListParser;

import com.amsen.par.searchview.AutoCompleteSearchView;
import com.box.movies.adapter.MoviesAdapter;
import com.box.movies.util.AdHelper;
import com.cms.app.activity.SearchActivity;
import com.cms.box.movies.R;
import com.shared.util.helper.AppUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import space.sye.z.library.listener.OnLoadMoreListener;
import space.sye.z.library.listener.OnPullRefreshListener;
import space.sye.z.library.manager.RefreshManager;
import space.sye.z.library.manager.RefreshMode;
import space.sye.z.library.manager.RefreshSetup;

import org.json.JSONObject;

import space.sye.z.library.RefreshRecyclerView;

public class HomeFragment extends Fragment {
    public RefreshRecyclerView recyclerView;

    public MoviesAdapter adapter;
    /**
     * One client serves every page request, including load-more and refresh.
     */
    public HttpClient loader = new HttpClient();
    /**
     * This list is handed to MoviesAdapter. loadPage clears it or appends to it only on the UI
     * thread, and then calls notifyDataSetChanged.
     */
    public ArrayList<Movie> movies = new ArrayList<>();
    public LinearLayout loadLayout;
    public ArrayList<Movie> Pmovies = new ArrayList<>();
    public AVLoadingIndicatorView loadingIndicator;
    /**
     * Next page is requested as page + 1, and a failed one is taken back. The first load uses
     * page 1 directly.
     */
    public int page = 1;

    /**
     * The column count set here by VIP status is also passed to RefreshManager.of on every
     * successful load.
     */
    public GridLayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_all, container, false);
        recyclerView = root.findViewById(R.id.rcData);

        AutoCompleteSearchView searchView = (AutoCompleteSearchView) root.findViewById(R.id.svText);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // FLAG_ACTIVITY_NEW_TASK is set on the intent before it is started.
                Intent intent = new Intent(requireContext(), SearchActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // The extra's key is decoded from Base64 each time a query is submitted.
                String url = decodeBase64("dXJs");
                Context context2 = requireContext();
                SharedPreferences prefs2 = context2.getSharedPreferences(context2.getPackageName(), Context.MODE_PRIVATE);
                // The search address comes from the "search_movies" preference, or "" when it is
                // unset, and the query text goes in "id".
                intent.putExtra(url, prefs2.getString("search_movies", ""));
                intent.putExtra("id", s);
                startActivity(intent);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Returning true for each change means typing alone does nothing; only a submit
                // opens a search.
                return true;
            }
        });



        Context context = requireActivity();
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        Boolean vip = prefs.getBoolean("vip", Boolean.FALSE);
        // VIP status decides both the column count and the item layout, and each loadPage success
        // checks it again for the parser and the scroll offset.
        if (!vip) {
            layoutManager = new GridLayoutManager(requireContext(), 2);
            adapter = new MoviesAdapter(requireContext(), movies, R.layout.layout_items_full);
        }
        else{
            layoutManager = new GridLayoutManager(requireContext(), 3);
            adapter = new MoviesAdapter(requireContext(), movies, R.layout.layout_item_movies);
        }

        // Up to 5000 off-screen item views are kept before they are recycled.
        recyclerView.y.setItemViewCacheSize(5000);
        recyclerView.setAdapter(adapter);
        loadLayout = root.findViewById(R.id.layout_load);
        loadingIndicator = (AVLoadingIndicatorView) root.findViewById(R.id.aviLoad);
        try {
            // Only a successful first load hides the indicator. The try catches only errors thrown
            // before the request is sent, such as from requireContext, because network and parse
            // failures go to loadFailed.
            loadPage(1, new LoadCallback() {
                @Override
                public void onSuccess() {
                    loadingIndicator.hide();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        return root;
    }

    /**
     * onSuccess runs on the UI thread after the page's movies are appended but before the adapter
     * is notified.
     */
    public interface LoadCallback {
        void onSuccess();
    }

    // Decodes Base64 as UTF-8: "" when the input cannot be decoded, null when UTF-8 is unsupported
    private static String decodeBase64(String encoded) {
        try {
            byte[] bytes = Base64.decode(encoded, 0);
            try {
                return new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            }
        } catch (Exception e) {
            return "";
        }
    }

    public final void loadPage(int pageIndex, final LoadCallback callback) {
        Context context2 = requireContext();
        SharedPreferences prefs2 = context2.getSharedPreferences(context2.getPackageName(), Context.MODE_PRIVATE);
        // The URL is three parts joined: with domain D and get_movies P, page 3 requests D + P +
        // "3". Missing preferences default to "", so the URL can be just the number.
        String url = prefs2.getString("domain", "") + prefs2.getString("get_movies", "") + pageIndex;
        // All view and list changes in this callback are posted through runOnUiThread rather than
        // made here directly.
        loader.get(url, new HttpClient.ResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    Context context2 = requireContext();
                    SharedPreferences prefs2 = context2.getSharedPreferences(context2.getPackageName(), Context.MODE_PRIVATE);
                    // encrypted responses are decrypted with the key_7/key_8 key first, then with the key_5/key_6 key
                    if (prefs2.getString("encode", "0").equals("1")) {
                        Context context1 = requireContext();
                        SharedPreferences prefs1 = context1.getSharedPreferences(context1.getPackageName(), Context.MODE_PRIVATE);
                        String KEy01 = prefs1.getString("key_5", "");
                        Context context = requireContext();
                        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
                        String KEy02 = prefs.getString("key_6", "");
                        String key1 = CipherHelper.decrypt(KEy01, KEy02).value;
                        Context context3 = requireContext();
                        SharedPreferences prefs3 = context3.getSharedPreferences(context3.getPackageName(), Context.MODE_PRIVATE);
                        String KEy03 = prefs3.getString("key_7", "");
                        Context context4 = requireContext();
                        SharedPreferences prefs4 = context4.getSharedPreferences(context4.getPackageName(), Context.MODE_PRIVATE);
                        String KEy04 = prefs4.getString("key_8", "");
                        String domain1 = CipherHelper.decrypt(KEy03, KEy04).value;
                        try {
                            // A failed step is swallowed and leaves the response as it was, so a
                            // failure here feeds the other key's step still-encrypted text.
                            response = CipherHelper.decrypt(domain1, response).value;
                        } catch (Exception e) {
                        }
                        try {
                            response = CipherHelper.decrypt(key1, response).value;
                        } catch (Exception e) {
                        }
                    }
                    // Both "count" and "pages" must be present as integers. A missing field or bad
                    // JSON throws JSONException, which is caught below and sent to loadFailed.
                    JSONObject responseObj = new JSONObject(response);
                    int count = responseObj.getInt("count");

                    // The value is discarded; the call only makes a response without "pages" fail.
                    responseObj.getInt("pages");
                    // A count of 0 calls neither the callback nor loadFailed, so the page counter
                    // is left advanced and the loading views stay as they are.
                    if (count > 0) {
                        Context context = requireActivity();
                        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
                        Boolean vip = prefs.getBoolean("vip", Boolean.FALSE);
                        // The page is parsed here and joined to movies on the UI thread below.
                        final ArrayList<Movie> found = new ArrayList<>();
                        if (!vip) {
                            // Non-VIP users get parsePostsInRange and VIP users get parsePosts,
                            // both from the same response text.
                            found.addAll(new PostListParser(response, requireContext()).parsePostsInRange());
                        } else {
                            found.addAll(new PostListParser(response, requireContext()).parsePosts());
                        }
                        if (movies!=null){
                            try{
                                // requireActivity throws if the fragment has been detached. That
                                // exception is caught below and only printed, without calling
                                // loadFailed.
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A refresh (page 0) starts the list again.
                                        if (pageIndex == 0) {
                                            movies.clear();
                                            page = 1;
                                        }
                                        movies.addAll(found);
                                        callback.onSuccess();
                                        loadLayout.setVisibility(View.GONE);
                                        adapter.notifyDataSetChanged();

                                        // Each successful load builds a new RefreshSetup and
                                        // attaches it again, replacing both listeners.
                                        RefreshSetup adapterBuilder = RefreshManager.of(adapter, layoutManager);
                                        adapterBuilder.mode = RefreshMode.BOTTOM;
                                        adapterBuilder.loadMoreListener = new OnLoadMoreListener() {
                                            @Override
                                            public void onLoadMore() {
                                                Message msg = new Message();
                                                msg.what = 2;
                                                // The counter advances before the request, and a
                                                // failed request takes it back. Ads fire on pages 3,
                                                // 6, 9 and so on.
                                                page++;
                                                if (page>1 && page % 3 ==0){
                                                    // Exceptions from the ad are swallowed, so the page
                                                    // load below still runs.
                                                    try{
                                                        AdHelper adMob = new AdHelper();
                                                        adMob.show(requireActivity(), new AdHelper.AdListener() {
                                                            @Override
                                                            public void onAdClosed() {

                                                            }

                                                            @Override
                                                            public void onAdShown() {

                                                            }

                                                            @Override
                                                            public void onAdFailed() {

                                                            }
                                                        });
                                                    }catch (Exception e){

                                                    }
                                                }
                                                // The next page is requested even while an ad is
                                                // showing; the onSuccess here only adjusts
                                                // scrolling.
                                                loadPage(page, new LoadCallback() {
                                                    @Override
                                                    public void onSuccess() {
                                                        Context context = requireActivity();
                                                        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
                                                        Boolean vip = prefs.getBoolean("vip", Boolean.FALSE);
                                                        if (!vip) {
                                                            // For non-VIP users, 108 items scroll to position
                                                            // 54; for VIP users, 100 items scroll to position
                                                            // 50.
                                                            recyclerView.y.scrollToPosition(adapter.getItemCount() - 54);
                                                            recyclerView.y.smoothScrollToPosition(adapter.getItemCount() - 54);
                                                        }
                                                        else{
                                                            recyclerView.y.scrollToPosition(adapter.getItemCount() - 50);
                                                            recyclerView.y.smoothScrollToPosition(adapter.getItemCount() - 50);
                                                        }
                                                    }
                                                });

                                            }
                                        };
                                        adapterBuilder.refreshListener = new OnPullRefreshListener() {
                                            @Override
                                            public void onRefresh() {
                                                // Pull-to-refresh requests page 0, which replaces
                                                // movies and resets page.
                                                loadPage(0, new LoadCallback() {
                                                    @Override
                                                    public void onSuccess() {
                                                        Context context = requireActivity();
                                                        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
                                                        Boolean vip = prefs.getBoolean("vip", Boolean.FALSE);
                                                        if (!vip) {
                                                            recyclerView.y.scrollToPosition(adapter.getItemCount() - 54);
                                                            recyclerView.y.smoothScrollToPosition(adapter.getItemCount() - 54);
                                                        }
                                                        else{
                                                            recyclerView.y.scrollToPosition(adapter.getItemCount() - 50);
                                                            recyclerView.y.smoothScrollToPosition(adapter.getItemCount() - 50);
                                                        }
                                                    }
                                                });

                                            }
                                        };
                                        // Attaching hands the recycler view the adapter and layout
                                        // manager set up in the builder above.
                                        adapterBuilder.attach(recyclerView, requireContext());

                                    }
                                });

                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Decryption, JSON and parser failures all report the same index, so
                    // loadFailed can decide whether to move page back.
                    loadFailed(pageIndex);
                }
            }

            @Override
            public void onError() {
                // A network error takes the same rollback path as a bad response.
                loadFailed(pageIndex);
            }
        });
    }

    /**
     * Tells the user that a page could not be loaded and hides the loading views. A failed later
     * page is taken back, so the next load asks for it again.
     */
    public final void loadFailed(final int pageIndex) {
        // The page rollback is in the runnable passed to AppUtils.loadFailed, together with the
        // loading layout.
        AppUtils.loadFailed(getActivity(), loadLayout, new Runnable() {
            @Override
            public void run() {
                // Only the newest later page is moved back. If page 4 fails, page returns to 3,
                // and the next load-more asks for 4 again. Page 1, refresh (0) and stale failures
                // for older pages leave the counter as it is.
                if (pageIndex > 1 && pageIndex == page) {
                    page--;
                }
            }
        });
    }
}
