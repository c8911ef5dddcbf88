/*
 * Shows a user's movie list, fetched from a base URL kept in shared preferences, 48 items per page
 * in one column, with more pages loading at the bottom and pull-to-refresh. onCreateView reads the
 * user id and asks for page 1. loadMovies fetches a page and parses the JSON reply. On the UI
 * thread it merges the page into movies, builds a new adapter and re-attaches the refresh manager
 * with new load-more and pull-refresh listeners, which call loadMovies again. currentPage is
 * shared by these steps: load-more raises it before a request, a page-1 reply resets it, and
 * loadFailed lowers it after a failed later page.
 */
package com.box.movies.ui.notifications;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.model.Movie;
import app.parser.HttpClient;

import com.box.movies.adapter.MoviesAdapter;
import com.box.movies.util.AdHelper;
import com.cms.box.movies.R;
import com.shared.util.helper.AppUtils;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import space.sye.z.library.listener.OnLoadMoreListener;
import space.sye.z.library.listener.OnPullRefreshListener;
import space.sye.z.library.manager.RefreshManager;
import space.sye.z.library.manager.RefreshMode;
import space.sye.z.library.manager.RefreshSetup;

import space.sye.z.library.RefreshRecyclerView;

public class NotificationsFragment extends Fragment {

    public static final int firstPage = 0;
    public GridLayoutManager gridLayoutManager;
    public MoviesAdapter moviesAdapter;
    /**
     * Grows across pages and is handed to each new adapter, so the adapter shows every page loaded
     * since the last page-1 reply.
     */
    public ArrayList<Movie> movies = new ArrayList<>();
    public RefreshRecyclerView moviesRecycler;
    /**
     * The 1-based number of the last page asked for by load-more. The first load asks for page 1.
     */
    public int currentPage = 1;
    /**
     * Read once in onCreateView from the "id_user" preference, empty if unset, and placed in every
     * request URL.
     */
    public String userId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_notifications, container, false);
        this.moviesRecycler = (RefreshRecyclerView) inflate.findViewById(R.id.rcData);
        // Must be set before the first loadMovies call below, because the request URL is built
        // from it.
        this.userId = requireContext().getSharedPreferences(requireContext().getPackageName(), 0).getString("id_user", "");
        // A span count of 1 gives a single column. It must exist before a reply arrives, since
        // each successful load passes it to RefreshManager.of.
        this.gridLayoutManager = new GridLayoutManager(requireContext(), 1);
        new Random();
        // The first page is requested with an empty callback, so the first display does not
        // scroll.
        loadMovies(this.currentPage, new OnSuccessCallback() {
            @Override
            public void onSuccess() {
            }
        });
        return inflate;
    }

    /**
     * Builds the URL by plain concatenation. The "get_myfav" base must already end just before the
     * user id value. For example, page 2 appends "&limit=48&page=2". Failures and unparsable
     * replies go to loadFailed.
     */
    public final void loadMovies(int pageNumber, OnSuccessCallback onSuccessCallback) {
        // The base is read again on every call, so a changed preference applies from the next page
        // on.
        String string = requireContext().getSharedPreferences(requireContext().getPackageName(), 0).getString("get_myfav", "");
        StringBuilder sb = new StringBuilder();
        sb.append(string);
        sb.append(this.userId);
        sb.append("&limit=48&page=");
        sb.append(pageNumber);
        HttpClient jsonRequest = new HttpClient();
        requireActivity();
        jsonRequest.get(sb.toString(), new HttpClient.ResponseListener() {
            @Override
            public void onError() {
                loadFailed(pageNumber);
            }

            @Override
            public void onSuccess(String str) {
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    // A count of zero here, or an empty posts array below, ends quietly. The list,
                    // the callback and loadFailed are all left untouched, so the rows already
                    // shown stay as they were.
                    if (jSONObject.getInt("count") > 0) {
                        // getString also returns an array value as its JSON text, so posts may be
                        // a real array or a string holding one. Both are parsed here.
                        JSONArray jSONArray = new JSONArray(jSONObject.getString("posts"));
                        if (jSONArray.length() > 0) {
                            final ArrayList<Movie> page = new ArrayList<>();
                            for (int i = 0; i < jSONArray.length(); i++) {
                                // Each element is parsed again from its text. An element that is
                                // not an object throws, and the catch sends the page to
                                // loadFailed.
                                JSONObject jSONObject2 = new JSONObject(jSONArray.get(i).toString());
                                Movie movie = new Movie();
                                // getString throws if the key is absent and never returns null. A
                                // single missing field therefore fails the whole page.
                                if (jSONObject2.getString("postid") != null) {
                                    movie.id = jSONObject2.getString("postid");
                                }
                                if (jSONObject2.getString("title") != null) {
                                    movie.title = jSONObject2.getString("title");
                                }
                                if (jSONObject2.getString("type") != null) {
                                    movie.type = jSONObject2.getString("type");
                                }
                                if (jSONObject2.getString("banner") != null) {
                                    movie.banner = jSONObject2.getString("banner");
                                }
                                if (jSONObject2.getString("poster") != null) {
                                    movie.poster = jSONObject2.getString("poster");
                                }
                                if (jSONObject2.getString("quality") != null) {
                                    movie.quality = jSONObject2.getString("quality");
                                }
                                // The page is collected here and joined to the list on the UI
                                // thread below, where the adapter reads it.
                                page.add(movie);
                            }
                            NotificationsFragment.this.requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The first page (the first load or a refresh) starts the list
                                    // again.
                                    if (pageNumber == 1) {
                                        NotificationsFragment.this.movies.clear();
                                        NotificationsFragment.this.currentPage = 1;
                                    }
                                    // A later page is appended to what is shown. For example, 48
                                    // rows plus page 2's 48 gives 96.
                                    NotificationsFragment.this.movies.addAll(page);
                                    // A new adapter is made over the same movies list on each load
                                    // and replaces the one held before. The scroll code in the
                                    // callbacks reads item counts from this newest adapter.
                                    NotificationsFragment.this.moviesAdapter = new MoviesAdapter(NotificationsFragment.this.requireContext(), NotificationsFragment.this.movies, R.layout.layout_item_movies_bookmarked);
                                    NotificationsFragment.this.moviesAdapter.notifyDataSetChanged();
                                    // The manager is rebuilt and attached again on every load,
                                    // which also replaces the load-more and refresh listeners set
                                    // by the previous load.
                                    RefreshSetup recyclerManager = RefreshManager.of(NotificationsFragment.this.moviesAdapter, NotificationsFragment.this.gridLayoutManager);
                                    recyclerManager.mode = RefreshMode.BOTTOM;
                                    recyclerManager.loadMoreListener = new OnLoadMoreListener() {
                                        @Override
                                        public void onLoadMore() {
                                            new Message().what = 2;
                                            // The page is incremented before the request. A failed
                                            // load takes it back in loadFailed, so that page is
                                            // asked for again.
                                            NotificationsFragment.this.currentPage = NotificationsFragment.this.currentPage + 1;
                                            // every third page shows an ad
                                            if (NotificationsFragment.this.currentPage > 1 && NotificationsFragment.this.currentPage % 3 == 0) {
                                                // As currentPage rises 2, 3, 4 and so on, the ad is
                                                // shown before pages 3, 6, 9 and so on are
                                                // requested. The listener reacts to no ad event, so
                                                // the load below starts straight away.
                                                new AdHelper().show(NotificationsFragment.this.requireActivity(), new AdHelper.AdListener() {
                                                    @Override
                                                    public void onAdLoaded() {
                                                    }

                                                    @Override
                                                    public void onAdClosed() {
                                                    }

                                                    @Override
                                                    public void onAdFailed() {
                                                    }
                                                });
                                            }
                                            NotificationsFragment.this.loadMovies(NotificationsFragment.this.currentPage, new OnSuccessCallback() {
                                                @Override
                                                public void onSuccess() {
                                                    // Jumps about 50 items back from the end, near the
                                                    // start of the page just added. For example, 96
                                                    // items gives position 46, and fewer than 50 give
                                                    // the top.
                                                    NotificationsFragment.this.moviesRecycler.y.scrollToPosition(Math.max(0, NotificationsFragment.this.moviesAdapter.getItemCount() - 50));
                                                    NotificationsFragment.this.moviesRecycler.y.smoothScrollToPosition(Math.max(0, NotificationsFragment.this.moviesAdapter.getItemCount() - 50));
                                                }
                                            });
                                        }
                                    };
                                    recyclerManager.refreshListener = new OnPullRefreshListener() {
                                        @Override
                                        public void onRefresh() {
                                            // Pulling to refresh requests the first page, which
                                            // replaces the list and resets currentPage.
                                            NotificationsFragment.this.loadMovies(1, new OnSuccessCallback() {
                                                @Override
                                                public void onSuccess() {
                                                    // After a refresh the list holds only page 1. With
                                                    // 48 rows, 48 - 50 = -2 and max gives 0, so the list
                                                    // goes back to the top.
                                                    NotificationsFragment.this.moviesRecycler.y.scrollToPosition(Math.max(0, NotificationsFragment.this.moviesAdapter.getItemCount() - 50));
                                                    NotificationsFragment.this.moviesRecycler.y.smoothScrollToPosition(Math.max(0, NotificationsFragment.this.moviesAdapter.getItemCount() - 50));
                                                }
                                            });
                                        }
                                    };
                                    recyclerManager.attach(NotificationsFragment.this.moviesRecycler, NotificationsFragment.this.requireContext());
                                    // Runs once the recycler is bound to the new adapter, so its
                                    // scroll acts on the list just shown.
                                    onSuccessCallback.onSuccess();
                                }
                            });
                        }
                    }
                } catch (Exception unused) {
                    // JSON errors, a missing field or any exception thrown before the UI post all
                    // land here, with the page number that was asked for.
                    loadFailed(pageNumber);
                }
            }
        });
    }

    /**
     * Tells the user that a page could not be loaded. A failed later page is taken back, so the
     * next load asks for it again.
     */
    public final void loadFailed(final int pageNumber) {
        AppUtils.loadFailed(getActivity(), null, new Runnable() {
            @Override
            public void run() {
                // Example: load-more raised currentPage to 4 and page 4 failed, so it drops to 3
                // and the next load-more asks for 4 again. Page 1 is never taken back, and a
                // failure for a page other than the current one leaves the count alone.
                if (pageNumber > 1 && pageNumber == NotificationsFragment.this.currentPage) {
                    NotificationsFragment.this.currentPage--;
                }
            }
        });
    }

    /**
     * Called on the UI thread after a page has been shown. It is not called for empty or failed
     * replies.
     */
    public interface OnSuccessCallback {
        void onSuccess();
    }
}
