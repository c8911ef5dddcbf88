/*
 * Shows a paged grid of TV shows fetched over HTTP, with pull-to-refresh and load-more at the
 * bottom. onCreateView reads the "vip" preference to choose the column count and item layout,
 * attaches an adapter over shows and requests page 1. loadShows builds the URL from the stored
 * "domain" and "get_tvshow" values plus the page number, and can decrypt the reply. It parses the
 * reply with PostListParser, then on the UI thread appends the result to shows and attaches a
 * fresh RefreshSetup whose listeners call loadShows again. The page field tracks the last page
 * that load-more asked for, and loadFailed takes it back when that request fails.
 */
package com.cms.app.ui.tvshow;

import android.content.Context;
import android.content.Intent;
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

public class TvShowFragment extends Fragment {
    /**
     * One client serves every request this fragment makes: the first load, load-more and reload.
     */
    public HttpClient httpClient = new HttpClient();
    /**
     * The adapter is built over this list object in onCreateView, so pages must be added to it in
     * place and never by replacing the field. It is changed only inside the UI-thread runnable in
     * loadShows.
     */
    public ArrayList<Movie> shows = new ArrayList<>();
    public MoviesAdapter adapter;
    public LinearLayout loadLayout;
    public RefreshRecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    /**
     * Last page asked for by load-more. It goes up before each request, goes down in loadFailed
     * when that page fails, and is reset to 1 by a reload.
     */
    public int page=1;
    public AVLoadingIndicatorView loadingIndicator;
    public TvShowFragment() {
        new ArrayList<>();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView= inflater.inflate(R.layout.fragment_tvshow, container, false);
        recyclerView = rootView.findViewById(R.id.rcData);
        AutoCompleteSearchView searchView = rootView.findViewById(R.id.svText);
        // Submitting a query opens SearchActivity with two extras: the query under "id", and the
        // stored "search_movies" value under a name decoded from Base64 below.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Intent intent = new Intent(requireContext(),SearchActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                String d;
                try {
                    byte [] b=android.util.Base64.decode("dXJs", Base64.DEFAULT);
                    d = new String(b, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    // If decoding fails, the extra's name falls back to null or to an empty
                    // string, depending on which exception was thrown.
                    d=null;
                }catch (Exception e){
                    d="";
                }
                intent.putExtra(d, requireContext()
                        .getSharedPreferences(requireContext().getPackageName(), Context.MODE_PRIVATE)
                        .getString("search_movies", ""));
                intent.putExtra("id", query);
                startActivity(intent);
                return true;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning true for every change means typing alone does nothing here; only a
                // submit acts.
                return true;
            }
        });
        // Without "vip" the grid has 2 columns using layout_items_full, and pages are parsed with
        // parsePostsInRange. With "vip" it has 3 columns using layout_item_movies and parsePosts.
        // The same check is repeated when parsing and when scrolling after a load, and all of
        // these must agree.
        if (!Boolean.valueOf(requireActivity().getSharedPreferences(requireActivity().getPackageName(), Context.MODE_PRIVATE)
                .getBoolean("vip", Boolean.FALSE))) {
            layoutManager = new GridLayoutManager(requireContext(), 2);
            adapter = new MoviesAdapter(requireContext(), shows, R.layout.layout_items_full);
        } else {
            layoutManager = new GridLayoutManager(requireContext(), 3);
            adapter = new MoviesAdapter(requireContext(), shows, R.layout.layout_item_movies);
        }
        recyclerView.y.setItemViewCacheSize(50000);
        // The adapter is attached only here; each later page just notifies it of the change.
        recyclerView.setAdapter(adapter);
        loadLayout = rootView.findViewById(R.id.layout_load);
        loadingIndicator = (AVLoadingIndicatorView) rootView.findViewById(R.id.aviLoad);
        try {
            // The first request is page 1, which appends to the still-empty list. The indicator is
            // hidden only on success; a failure goes through loadFailed, which is given
            // loadLayout.
            loadShows(1, new TvShowLoadCallback() {
                @Override
                public void onSuccess() {
                    loadingIndicator.hide();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }
    /**
     * The URL is the concatenation domain + get_tvshow + pageNumber, so page 2 ends in "2". The
     * callback runs only when the reply reports count > 0, after the page has been added to shows.
     */
    public final void loadShows(int pageNumber, final TvShowLoadCallback callback) {
        Context context;
        context =requireContext();
        String domain= context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("domain", "");
        Context context2;
        context2 =requireContext();
        String urls=context2.getSharedPreferences(context2.getPackageName(), Context.MODE_PRIVATE).getString("get_tvshow", "");
        httpClient.get(domain+urls+ pageNumber, new HttpClient.ResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    CipherHelper dc = null;
                    String key;
                    String iv;
                    Context context;
                    // Encoded responses are decrypted in two passes
                    if (requireContext().getSharedPreferences(requireContext().getPackageName(), Context.MODE_PRIVATE).getString("encode", "0").equals("1")) {
                        context = requireContext();
                        key = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("key_5", "");
                        Context context2=requireContext();
                        iv = context2.getSharedPreferences(context2.getPackageName(), Context.MODE_PRIVATE).getString("key_6", "");
                        dc = CipherHelper.decrypt(key, iv);
                        String url_try = null;
                        String key2,iv2;
                        Context context6=requireContext();
                        key2 = context6.getSharedPreferences(context6.getPackageName(), Context.MODE_PRIVATE).getString("key_7", "");
                        Context context7=requireContext();
                        iv2 = context7.getSharedPreferences(context7.getPackageName(), Context.MODE_PRIVATE).getString("key_8", "");
                        url_try=CipherHelper.decrypt(key2, iv2).value;
                        try {
                            // If this pass throws, response keeps its previous value and the
                            // second pass still runs on it. A reply that is already plain JSON can
                            // therefore still reach the parser.
                            response = CipherHelper.decrypt(url_try, response).value;
                        } catch (Exception e) {
                        }
                        // dc.value is read outside the inner try blocks, so a failure here reaches
                        // the outer catch and loadFailed.
                        String dataKey = dc.value;
                        try {
                            response = CipherHelper.decrypt(dataKey, response).value;
                        } catch (Exception e) {
                        }
                    }
                    JSONObject jsObj = new JSONObject(response);
                    // getInt throws on a missing or non-numeric field, which sends the page to
                    // loadFailed.
                    int count = jsObj.getInt("count");
                    int total = jsObj.getInt("pages");
                    // With a count of 0, nothing changes: the callback is not called, loadLayout
                    // stays visible and page keeps its raised value.
                    if (count > 0) {
                        // The page is parsed here and joined to shows on the UI thread below,
                        // where the adapter reads it.
                        final ArrayList<Movie> found = new ArrayList<>();
                        if (!Boolean.valueOf(requireActivity().getSharedPreferences(requireActivity().getPackageName(), Context.MODE_PRIVATE)
                                .getBoolean("vip", Boolean.FALSE))) {
                            found.addAll(new PostListParser(response, requireContext()).parsePostsInRange());
                        } else {
                            found.addAll(new PostListParser(response, requireContext()).parsePosts());
                        }
                        if (shows != null) {
                            try {
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Each page adds to the earlier ones, except a reload
                                        // (page 0), which starts the list again.
                                        if (pageNumber == 0) {
                                            shows.clear();
                                            page = 1;
                                        }
                                        shows.addAll(found);
                                        callback.onSuccess();
                                        loadLayout.setVisibility(View.GONE);
                                        adapter.notifyDataSetChanged();
                                        // Each successful page builds a new RefreshSetup over the
                                        // same adapter and layoutManager and attaches it to
                                        // recyclerView again. The load-more and refresh listeners
                                        // are therefore replaced after every load.
                                        RefreshSetup tipFooter = RefreshManager.of(adapter, layoutManager);
                                        tipFooter.mode = RefreshMode.BOTTOM;
                                        tipFooter.loadMoreListener = new OnLoadMoreListener() {
                                            @Override
                                            public void onLoadMore() {
                                                Message m = new Message();
                                                m.what = 2;
                                                // The page counter goes up before the request; a
                                                // failed request takes it back. An ad is shown on
                                                // pages 3, 6, 9 and so on.
                                                page++;
                                                if (page > 1 && page % 3 == 0) {
                                                    new AdHelper().show(requireActivity(), new AdHelper.AdListener() {
                                                        @Override
                                                        public void onAdClosed() {
                                                        }

                                                        @Override
                                                        public void onAdFailed() {
                                                        }

                                                        @Override
                                                        public void onAdLoaded() {
                                                        }
                                                    });
                                                }
                                                // The raised page number is requested. If it fails,
                                                // loadFailed lowers page again only when page still
                                                // equals this number.
                                                loadShows(page, new TvShowLoadCallback() {
                                                    @Override
                                                    public void onSuccess() {
                                                        if (!Boolean.valueOf(requireActivity().getSharedPreferences(requireActivity().getPackageName(), Context.MODE_PRIVATE)
                                                                .getBoolean("vip", Boolean.FALSE))) {
                                                            // After the load, the list jumps and then
                                                            // smooth-scrolls to the item count minus 54
                                                            // (non-VIP) or 50 (VIP). For example, 108 non-VIP
                                                            // items lead to position 54.
                                                            recyclerView.y.scrollToPosition(adapter.getItemCount() - 54);
                                                            recyclerView.y.smoothScrollToPosition(adapter.getItemCount() - 54);
                                                        } else {
                                                            recyclerView.y.scrollToPosition(adapter.getItemCount() - 50);
                                                            recyclerView.y.smoothScrollToPosition(adapter.getItemCount() - 50);
                                                        }
                                                    }
                                                });
                                            }
                                        };
                                        tipFooter.refreshListener = new OnPullRefreshListener() {
                                            @Override
                                            public void onRefresh() {
                                                // A reload asks for page 0, whose items replace
                                                // shows.
                                                reloadPage(TvShowFragment.this, 0, new TvShowLoadCallback() {
                                                    @Override
                                                    public void onSuccess() {
                                                        if (!Boolean.valueOf(requireActivity().getSharedPreferences(requireActivity().getPackageName(), Context.MODE_PRIVATE)
                                                                .getBoolean("vip", Boolean.FALSE))) {
                                                            recyclerView.y.scrollToPosition(adapter.getItemCount() - 54);
                                                            recyclerView.y.smoothScrollToPosition(adapter.getItemCount() - 54);
                                                        } else {
                                                            recyclerView.y.scrollToPosition(adapter.getItemCount() - 50);
                                                            recyclerView.y.smoothScrollToPosition(adapter.getItemCount() - 50);
                                                        }
                                                    }
                                                });
                                            }
                                        };
                                        tipFooter.attach(recyclerView, requireContext());
                                    }
                                });
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Decryption, JSON or parsing errors not caught by the inner blocks all end
                    // here, and the page is reported as failed.
                    loadFailed(pageNumber);
                }
            }

            @Override
            public void onError() {
                // A failed request is handled the same way as a reply that could not be read.
                loadFailed(pageNumber);
            }
        });
    }

    /**
     * Tells the user that a page could not be loaded and hides the loading views. A failed later
     * page is taken back, so the next load asks for it again.
     */
    public final void loadFailed(final int pageNumber) {
        AppUtils.loadFailed(getActivity(), loadLayout, new Runnable() {
            @Override
            public void run() {
                // Only a page above 1 that is still the latest requested is taken back. For
                // example, if page is 4 and page 4 fails, page becomes 3 and the next load-more
                // asks for 4 again. Failures of the first load (1) or of a reload (0) leave page
                // as it is.
                if (pageNumber > 1 && pageNumber == page) {
                    page--;
                }
            }
        });
    }
    /**
     * categoryIndex is passed straight to loadShows as the page number. The refresh listener
     * passes 0 so that the reply replaces shows.
     */
    public static void reloadPage(TvShowFragment tvShowsFragment, int categoryIndex, TvShowLoadCallback callback) {
        tvShowsFragment.loadShows(categoryIndex, callback);
    }
    /**
     * onSuccess is called on the UI thread, after a non-empty page has been added to shows.
     */
    public interface TvShowLoadCallback {
        void onSuccess();
    }
}
