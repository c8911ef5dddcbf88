package com.cms.app.ui.notifications;

import android.content.Context;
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

import space.sye.z.library.listener.OnLoadMoreListener;
import space.sye.z.library.listener.OnPullRefreshListener;
import space.sye.z.library.manager.RefreshManager;
import space.sye.z.library.manager.RefreshMode;
import space.sye.z.library.manager.RefreshSetup;

import org.json.JSONArray;
import org.json.JSONObject;

import space.sye.z.library.RefreshRecyclerView;

public class NotificationsFragment extends Fragment {
    public int currentPage =1;
    public ArrayList<Movie> movies = new ArrayList<>();
    public String userId;
    public MoviesAdapter adapter;
    public GridLayoutManager layoutManager;
    public RefreshRecyclerView recyclerView;
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_notifications, container, false);
        recyclerView = rootView.findViewById(R.id.rcData);
        Context context;
        context = requireContext();
        userId = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("id_user", "");
        layoutManager = new GridLayoutManager(requireContext(), 1);
        Random random = new Random();
        loadMovies(currentPage, new NotificationsLoadCallback() {
            @Override
            public void onSuccess() {
            }
        });
        return rootView;
    }
    /**
     * Builds the request URL by appending userId, a fixed page size of 48 and the page number to
     * the stored "get_myfav" prefix, e.g. page 2 ends in "&limit=48&page=2". Parsed items are
     * appended to movies, so each page adds to the earlier ones; the first page starts the list
     * again. A failed request or a reply that does not parse goes to loadFailed.
     */
    public final void loadMovies(int page, final NotificationsLoadCallback callback) {
        String url = requireContext()
                .getSharedPreferences(requireContext().getPackageName(), Context.MODE_PRIVATE)
                .getString("get_myfav", "") + userId + "&limit=48&page=" + page;
        HttpClient httpClient = new HttpClient();
        requireActivity();
        httpClient.get(url, new HttpClient.ResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsObj = new JSONObject(response);
                    // When count is 0 or posts is empty, nothing is shown and the callback is never
                    // called.
                    if (jsObj.getInt("count") > 0) {
                        JSONArray tmpArrJSO = new JSONArray(jsObj.getString("posts"));
                        if (tmpArrJSO.length() > 0) {
                            final ArrayList<Movie> found = new ArrayList<>();
                            for (int i = 0; i < tmpArrJSO.length(); i++) {
                                JSONObject data = new JSONObject(tmpArrJSO.get(i).toString());
                                Movie m = new Movie();
                                // JSONObject.getString throws on a missing key rather than
                                // returning null, so one missing field fails the whole page.
                                if (data.getString("postid") != null)
                                    m.id = data.getString("postid");
                                if (data.getString("title") != null)
                                    m.title = data.getString("title");
                                if (data.getString("type") != null)
                                    m.type = data.getString("type");
                                if (data.getString("banner") != null)
                                    m.banner = data.getString("banner");
                                if (data.getString("poster") != null)
                                    m.poster = data.getString("poster");
                                if (data.getString("quality") != null)
                                    m.quality = data.getString("quality");
                                found.add(m);
                            }
                            // Every page that loads builds a new adapter and a new footer over the
                            // full movies list. The UI work, joining the page to movies included,
                            // is posted through runOnUiThread.
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (page == 1) {
                                        movies.clear();
                                        currentPage = 1;
                                    }
                                    movies.addAll(found);
                                    adapter = new MoviesAdapter(requireContext(), movies, R.layout.layout_item_movies_bookmarked);
                                    adapter.notifyDataSetChanged();
                                    callback.onSuccess();
                                    RefreshSetup tipFooter = RefreshManager.of(adapter,
                                            layoutManager);
                                    tipFooter.mode = RefreshMode.BOTTOM;
                                    tipFooter.loadMoreListener = new OnLoadMoreListener() {
                                        @Override
                                        public void onLoadMore() {
                                            Message m = new Message();
                                            m.what = 2;
                                            // The page counter goes up before the request is sent.
                                            // A failed load takes it back, so the next scroll asks
                                            // for the same page. An ad is shown on pages 3, 6, 9
                                            // and so on.
                                            currentPage++;
                                            if (currentPage > 1 && currentPage % 3 == 0) {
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
                                            loadMovies(currentPage, new NotificationsLoadCallback() {
                                                @Override
                                                public void onSuccess() {
                                                        // Scrolls back to the item count minus 50, e.g. 96
                                                        // items gives position 46, so the view stays near
                                                        // where the new page was joined on.
                                                        recyclerView.y.scrollToPosition(adapter.getItemCount() - 50);
                                                        recyclerView.y.smoothScrollToPosition(adapter.getItemCount() - 50);
                                                }
                                            });
                                        }
                                    };
                                    tipFooter.refreshListener = new OnPullRefreshListener() {
                                        @Override
                                        public void onRefresh() {
                                            // A reload asks for the first page, which replaces the
                                            // list and resets currentPage.
                                            reloadPage(NotificationsFragment.this, 1, new NotificationsLoadCallback() {
                                                @Override
                                                public void onSuccess() {
                                                        recyclerView.y.scrollToPosition(adapter.getItemCount() - 50);
                                                        recyclerView.y.smoothScrollToPosition(adapter.getItemCount() - 50);
                                                }
                                            });
                                        }
                                    };
                                    tipFooter.attach(recyclerView, requireContext());
                                }
                            });
                        }
                    }
                } catch (Exception ex) {
                    loadFailed(page);
                }
            }

            @Override
            public void onError() {
                loadFailed(page);
            }
        });
    }

    /**
     * Tells the user that a page could not be loaded. A failed later page is taken back, so the
     * next load asks for it again.
     */
    public final void loadFailed(final int page) {
        AppUtils.loadFailed(getActivity(), null, new Runnable() {
            @Override
            public void run() {
                if (page > 1 && page == currentPage) {
                    currentPage--;
                }
            }
        });
    }
    /**
     * A static way in that only hands off to loadMovies. categoryIndex is passed on as the page
     * number.
     */
    public static void reloadPage(NotificationsFragment homeFragment, int categoryIndex, NotificationsLoadCallback callback) {
        homeFragment.loadMovies(categoryIndex, callback);
    }
    public interface NotificationsLoadCallback {
        void onSuccess();

    }
}
