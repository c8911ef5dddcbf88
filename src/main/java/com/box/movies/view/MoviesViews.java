package com.box.movies.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Movie;
import app.parser.CipherHelper;
import app.parser.HttpClient;
import app.parser.PostListParser;

import com.box.movies.adapter.MoviesAdapter;
import com.cms.box.movies.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

/**
 * One row of a category's movies (the search tab's genre rows, the settings tab's rows): a title,
 * a more button, a loader and a horizontal list. load fetches the category's first page (domain +
 * "get_cat" + key), shows it and reports to the callback. A row built in code gets its children
 * from initView or from its caller's layout; a row in a layout file inflates them itself.
 */
public class MoviesViews extends LinearLayout {
    public LayoutInflater inflater;
    public View contentView;
    public RecyclerView recyclerView;
    public TextView titleText;
    public TextView descriptionText;
    public ImageView bannerImage;
    public ImageView moreButton;
    public AVLoadingIndicatorView loadingIndicator;
    public ArrayList<Movie> movies = new ArrayList<>();

    /**
     * Children stay null here. initView or the caller must set them before load is called.
     */
    public MoviesViews(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflater = LayoutInflater.from(context);
    }

    public MoviesViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflater = LayoutInflater.from(context);
        initView();
    }

    public void initView() {
        // attachToRoot is true, so contentView is this row itself and the lookups search its new
        // children. descriptionText and bannerImage are not set here.
        contentView = inflater.inflate(R.layout.layout_movies_view, this, true);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.rcMovie);
        titleText = (TextView) contentView.findViewById(R.id.tvTitle);
        moreButton = (ImageView) contentView.findViewById(R.id.btnMore);
        loadingIndicator = (AVLoadingIndicatorView) contentView.findViewById(R.id.aviLoad);
    }

    /** Loads the row with the key in upper case as its title. */
    public void load(Activity activity, String key, ViewCallback callback) {
        load(activity, key, key.toUpperCase(), callback);
    }

    public void load(final Activity activity, String key, String title, final ViewCallback callback) {
        titleText.setText(title);
        final SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        // The URL is domain + get_cat + key + "&count=20&page=1". For example, key "action" asks
        // for the first 20 movies of that category.
        new HttpClient().get(prefs.getString("domain", "") + prefs.getString("get_cat", "") + key + "&count=20&page=1", new HttpClient.ResponseListener() {
            @Override
            public void onSuccess(String response) {
                ArrayList<Movie> list = null;
                try {
                    // The default here is "0", so an unset pref also means the reply is read as it
                    // came.
                    if (prefs.getString("encode", "0").equals("1")) {
                        response = CipherHelper.decryptReply(prefs, response);
                    }
                    list = new PostListParser(response, activity).parsePosts();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final ArrayList<Movie> posts = list;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The loader is hidden on every outcome, before the callback runs.
                        loadingIndicator.hide();
                        if (posts == null) {
                            callback.onFailure();
                            return;
                        }
                        // Movies are added to the row's existing list, so a second load on the
                        // same row appends rather than replaces.
                        movies.addAll(posts);
                        // Each load sets a fresh horizontal layout manager and adapter.
                        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                        recyclerView.setAdapter(new MoviesAdapter(activity, movies, R.layout.layout_item_movies));
                        // onSuccess is reported only after the adapter is in place.
                        callback.onSuccess();
                    }
                });
            }

            @Override
            public void onError() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingIndicator.hide();
                        callback.onFailure();
                    }
                });
            }
        });
    }

    /** What a row reports after its load; both events are optional. */
    public interface ViewCallback {
        /**
         * The empty defaults let a callback override only what it needs; GenreClickListener
         * overrides neither.
         */
        default void onSuccess() {
        }

        default void onFailure() {
        }
    }
}
