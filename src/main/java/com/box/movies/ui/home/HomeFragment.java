/*
 * Shows a grid of movies loaded page by page from a URL built out of stored preferences, and sends
 * search queries to SearchActivity. onCreateView wires the search box, a three-column grid and an
 * adapter over the shared movies list, then requests page 1. loadMovies fetches a page, decrypts
 * it in two steps when the encode preference is "1", and parses it with PostListParser. On the UI
 * thread it then appends or replaces the list and attaches new pull-to-refresh and load-more
 * handlers, which call loadMovies again. The page field holds the last page asked for, and
 * loadFailed rolls it back when a later page fails.
 */
package com.box.movies.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.model.Movie;
import app.parser.CipherHelper;
import app.parser.HttpClient;
import app.parser.PostListParser;

import com.amsen.par.searchview.AutoCompleteSearchView;
import com.box.movies.activity.SearchActivity;
import com.box.movies.adapter.MoviesAdapter;
import com.box.movies.util.AdHelper;
import com.cms.box.movies.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import org.json.JSONObject;

import space.sye.z.library.listener.OnLoadMoreListener;
import space.sye.z.library.listener.OnPullRefreshListener;
import space.sye.z.library.manager.RefreshManager;
import space.sye.z.library.manager.RefreshMode;
import space.sye.z.library.manager.RefreshSetup;

import space.sye.z.library.RefreshRecyclerView;

import com.shared.util.helper.AppUtils;

public class HomeFragment extends Fragment {

    /**
     * One client serves every page request from this fragment.
     */
    public HttpClient requestClient = new HttpClient();
    public RefreshRecyclerView recyclerView;
    public LinearLayout loadLayout;
    public AVLoadingIndicatorView loadingIndicator;
    public MoviesAdapter adapter;
    public GridLayoutManager gridLayoutManager;
    public FrameLayout bannerAdLayout;
    /**
     * Page number that marks a pull-to-refresh; its result replaces the list instead of extending
     * it.
     */
    public static final int DEFAULT_PAGE = 0;

    /**
     * The adapter is given this list; in loadMovies it is cleared and extended only inside the
     * Runnable posted to the UI thread.
     */
    public ArrayList<Movie> movies = new ArrayList<>();
    /**
     * The last page requested. It starts at 1 because onCreateView loads page 1 before any
     * scrolling.
     */
    public int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_all, container, false);
        recyclerView = view.findViewById(R.id.rcData);

        bannerAdLayout = view.findViewById(R.id.bannerAd);

        AutoCompleteSearchView svText = view.findViewById(R.id.svText);

        svText.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Intent intent = new Intent(getContext(), SearchActivity.class);
                // The search screen is started with FLAG_ACTIVITY_NEW_TASK, and the search URL
                // comes from the search_movies preference, which is "" when unset.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                String searchUrl = getContext().getSharedPreferences(getContext().getPackageName(),0).getString("search_movies","");
                String s;
                try {
                    // The extra key comes from a decoded constant; if decoding fails the key is
                    // "".
                    s = new String(Base64.decode("dXJs", Base64.DEFAULT), "UTF-8");
                } catch (Exception e3) {
                    s = "";
                }
                intent.putExtra(s, searchUrl);
                // The query text travels under the "id" key.
                intent.putExtra("id", query);
                startActivity(intent);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Typing is consumed without action; only a submit opens the search screen.
                return true;
            }
        });
        Activity activity = getActivity();

        // The vip flag defaults to false. Both branches build the same three-column grid; only the
        // item layout passed to the adapter differs.
        Boolean z = activity.getSharedPreferences(activity.getPackageName(),Context.MODE_PRIVATE).getBoolean("vip",false);

        if (!z) {
            gridLayoutManager = new GridLayoutManager(getContext(), 3);
            adapter = new MoviesAdapter(getContext(), movies, R.layout.layout_items_full);
        } else {
            gridLayoutManager = new GridLayoutManager(getContext(), 3);
            adapter = new MoviesAdapter(getContext(), movies, R.layout.layout_item_movies);
        }

        recyclerView.y.setItemViewCacheSize(5000);
        recyclerView.setAdapter(adapter);
        loadLayout = view.findViewById(R.id.layout_load);
        loadingIndicator = view.findViewById(R.id.aviLoad);

        try {
            // The loading indicator hides when the first page returns a count greater than 0, or
            // in loadFailed; an empty first page leaves it visible.
            loadMovies(1, new LoadCallback() {
                @Override
                public void onSuccess() {
                    loadingIndicator.hide();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return view;
    }

    public final void loadMovies(final int pageNumber, final LoadCallback callback) {
        // The base address comes from the domain preference and is "" when unset.
        String url = AppUtils.getPref(getContext(), Context.MODE_PRIVATE, "domain", "");

        System.out.println("#url " + url);
        // The request URL is the builder from startBuilder(domain) with the get_movies preference
        // and then the page number appended, so page 3 ends with the get_movies value followed by
        // 3.
        requestClient.get(AppUtils.startBuilder(url).append(getContext().getSharedPreferences(getContext().getPackageName(),Context.MODE_PRIVATE).getString("get_movies","")).append(pageNumber).toString(), new HttpClient.ResponseListener() {
            @Override
            public void onSuccess(String json) {
                try {
                    CipherHelper cipher9;
                    Context context = getContext();
                    String text;
                    String text2;
                    // Only the value "1" turns on decryption; any other value, including the
                    // default "0", parses the response as it came.
                    CharSequence encode = String.valueOf(context.getSharedPreferences(context.getPackageName(),
                            Context.MODE_PRIVATE).getString("encode", "0"));

                    if (encode.equals("1")) {
                        // Each of the two keys is itself decrypted from a stored pair: key_6 with
                        // key_5, and key_8 with key_7.
                        cipher9 = CipherHelper.decrypt(getContext().getSharedPreferences(getContext().getPackageName(),Context.MODE_PRIVATE).getString("key_5",""), getContext().getSharedPreferences(getContext().getPackageName(),Context.MODE_PRIVATE).getString("key_6",""));
                        text = cipher9.value;
                        text2 = CipherHelper.decrypt(getContext().getSharedPreferences(getContext().getPackageName(),Context.MODE_PRIVATE).getString("key_7",""), getContext().getSharedPreferences(getContext().getPackageName(),Context.MODE_PRIVATE).getString("key_8","")).value;

                        // The response is decrypted with the second key first and then with the
                        // first key; each step takes the previous output, so their order matters.
                        // A failing step is ignored and json keeps its previous value.
                        try {
                            json = CipherHelper.decrypt(text2, json).value;
                        } catch (Exception e) {
                        }

                        try {
                            json = CipherHelper.decrypt(text, json).value;
                        } catch (Exception e) {
                        }

                    }
                    // The response must hold integer fields "count" and "pages"; a missing one or
                    // input that is not JSON throws and goes to loadFailed below.
                    JSONObject jSONObject = new JSONObject(json);
                    int getCount = jSONObject.getInt("count");
                    jSONObject.getInt("pages");
                    // A count of 0 or less adds nothing, calls no callback and does not call
                    // loadFailed, so the loading views stay as they are.
                    if (getCount > 0) {


                        // If the fragment has no activity this throws, and the outer catch calls
                        // loadFailed.
                        Activity activity = getActivity();
                        Boolean z = activity.getSharedPreferences(activity.getPackageName(),Context.MODE_PRIVATE).getBoolean("vip",false);

                        // The page is parsed here and joined to the list on the UI thread below,
                        // where the adapter reads it.
                        final ArrayList<Movie> found = new ArrayList<>();
                        // Both branches parse the page the same way.
                        if(!z){
                            found.addAll(new PostListParser(json,getContext()).parsePosts());
                        }else{
                            found.addAll(new PostListParser(json,getContext()).parsePosts());
                        }

                        if (movies != null) {
                            try {
                                // A null activity here throws inside this try, so the error is
                                // only printed and loadFailed is not called.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A refresh (DEFAULT_PAGE) starts the list again from the
                                        // first page; other pages are appended.
                                        if (pageNumber == DEFAULT_PAGE) {
                                            movies.clear();
                                            // Resetting page to 1 makes the next load-more ask for
                                            // page 2.
                                            page = 1;
                                        }
                                        movies.addAll(found);
                                        // The callback runs after the list grows but before
                                        // loadLayout is hidden and the adapter is notified.
                                        callback.onSuccess();

                                        loadLayout.setVisibility(View.GONE);
                                        adapter.notifyDataSetChanged();
                                        // A new RefreshSetup with new listeners is built and
                                        // attached after every successful page.
                                        RefreshSetup helper =
                                                RefreshManager.of(adapter, gridLayoutManager);
                                        //添加到底部
                                        helper.mode = RefreshMode.BOTTOM;
                                        helper.loadMoreListener = new OnLoadMoreListener() {
                                            @Override
                                            public void onLoadMore() {

                                                Message mes = new Message();
                                                mes.what   = 2;
                                                // The page is raised before it is requested. From 4
                                                // it becomes 5, and since 5 % 5 == 0 an ad is shown
                                                // before page 5 loads; pages 6 to 9 load without
                                                // one.
                                                page ++;
                                                if(page > 1 && (page % 5) == 0){
                                                    try {
                                                        // Any exception from showing the ad is ignored so
                                                        // the page load still happens.
                                                        new AdHelper().show(getActivity(), new AdHelper.AdListener() {
                                                            @Override
                                                            public void onAdClosed() {

                                                            }

                                                            @Override
                                                            public void onAdOpened() {

                                                            }

                                                            @Override
                                                            public void onAdLeftApplication() {

                                                            }
                                                        });
                                                    } catch (Exception ex) {}
                                                }
                              // After the next page arrives, the grid scrolls to 50 before the new
                              // item count; with 120 items that is position 70.
                              loadMovies(page, new LoadCallback() {
                                                      @Override
                                                      public void onSuccess() {
                                                          Activity activity = getActivity();
                                                          Boolean z = activity.getSharedPreferences(activity.getPackageName(),Context.MODE_PRIVATE).getBoolean("vip",false);

                                                          if(!z) {
                                                              recyclerView.y.scrollToPosition(adapter.getItemCount() - 50);
                                                              recyclerView.y.smoothScrollToPosition(adapter.getItemCount() - 50);
                                                          }else{
                                                              recyclerView.y.scrollToPosition(adapter.getItemCount() - 50);
                                                              recyclerView.y.smoothScrollToPosition(adapter.getItemCount() - 50);
                                                          }
                                                      }
                                                  });
                                            }
                                        };
                                        helper.refreshListener = new OnPullRefreshListener() {
                                            @Override
                                            public void onRefresh() {
                                                // The refresh action requests DEFAULT_PAGE (0), whose
                                                // result replaces the list.
                                                loadMovies(DEFAULT_PAGE, new LoadCallback() {
                                                    @Override
                                                    public void onSuccess() {
                                                        Activity activity = getActivity();
                                                        Boolean z = activity.getSharedPreferences(activity.getPackageName(),Context.MODE_PRIVATE).getBoolean("vip",false);

                                                        if(!z) {
                                                            recyclerView.y.scrollToPosition(adapter.getItemCount() - 54);
                                                            recyclerView.y.smoothScrollToPosition(adapter.getItemCount() - 54);
                                                        }else{
                                                            recyclerView.y.scrollToPosition(adapter.getItemCount() - 50);
                                                            recyclerView.y.smoothScrollToPosition(adapter.getItemCount() - 50);
                                                        }
                                                    }
                                                });
                                            }
                                        };
                                        helper.attach(recyclerView,getContext());
                                    }
                                });

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Failures in decryption, JSON parsing or list parsing all report the
                    // requested page as failed.
                    loadFailed(pageNumber);
                }
            }

            @Override
            public void onError() {
                // A network error rolls back the page the same way as a parse error.
                loadFailed(pageNumber);
            }
        });
    }

    /**
     * Tells the user that a page could not be loaded and hides the loading views. A failed later
     * page is taken back, so the next load asks for it again.
     */
    public final void loadFailed(final int pageNumber) {
        // The rollback is handed to AppUtils.loadFailed as a Runnable together with the activity
        // and loadLayout.
        AppUtils.loadFailed(getActivity(), loadLayout, new Runnable() {
            @Override
            public void run() {
                // Only a later page that is still the latest request is taken back: if page 5
                // fails while page is 5, page becomes 4, and the next scroll raises it to 5 again.
                // Page 1 and the refresh page 0 never change it.
                if (pageNumber > 1 && pageNumber == page) {
                    page--;
                }
            }
        });
    }


    /**
     * Called on the UI thread once a page whose count is greater than 0 has been added to the
     * list.
     */
    public interface LoadCallback {
        void onSuccess();
    }
}
