/*
 * On an episode tap, shows a toast and fetches get_episode for the episode's server value. When
 * the stored "encode" preference is "1", the reply is deciphered first. It is then parsed into a
 * server list, and SearchServerStreamActivity opens on the UI thread with type "posts", the
 * activity's action_play and that list. A null list and a failed request both end in the same
 * "Can't get server" toast.
 */
package com.box.movies.listener;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.parser.CipherHelper;
import app.parser.HttpClient;
import app.parser.ServerParser;

import com.box.movies.activity.DetailMoviesActivity;
import com.box.movies.activity.SelectServerStreamActivity;
import com.box.movies.adapter.MovieGridAdapter;
import com.box.movies.model.MovieItem;
import com.shared.util.helper.AppUtils;

import java.util.ArrayList;

/**
 * An episode of the detail screen's grid, as SelectServerStreamActivity's episode tap: asks
 * get_episode for its servers (deciphered when "encode" is "1") and opens the server list.
 */
public class MovieClickListener implements MovieGridAdapter.OnMovieClickListener {
    private final DetailMoviesActivity activity;
    /**
     * The base address; the stored get_episode path is appended to it with no separator.
     */
    private final String domain;

    public MovieClickListener(DetailMoviesActivity activity, String domain) {
        this.activity = activity;
        this.domain = domain;
    }

    @Override
    public void onClick(MovieItem item) {
        Toast.makeText(activity, "Getting server...", Toast.LENGTH_SHORT).show();
        // The application context reads preferences and builds the intent; the activity shows
        // toasts and starts the screen.
        final Context context = activity.getApplicationContext();
        String url = domain + AppUtils.getPref(context, 0, "get_episode", "") + item.server + "&count=15";
        new HttpClient().get(url, new HttpClient.ResponseListener() {
            @Override
            public void onSuccess(String response) {
                // Any other stored value leaves the reply exactly as received.
                if (AppUtils.getPref(context, 0, "encode", "").equals("1")) {
                    response = CipherHelper.decryptReply(context.getSharedPreferences(context.getPackageName(), 0), response);
                }
                // A null result means the reply could not be read as servers; it is checked on the
                // UI thread below.
                final ArrayList<String> servers = new ServerParser().parse(response);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (servers == null) {
                            // Calls the listener's own onError, which posts its toast to the UI
                            // thread again.
                            onError();
                            return;
                        }
                        Intent intent = new Intent(context, SelectServerStreamActivity.class);
                        intent.putExtra("type", "posts");
                        intent.putExtra("action", activity.action_play);
                        intent.putStringArrayListExtra("server", servers);
                        activity.startActivity(intent);
                    }
                });
            }

            @Override
            public void onError() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "Can't get server ", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
