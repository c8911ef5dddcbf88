package com.box.movies.listener;

import app.parser.HttpClient;

import com.box.movies.activity.DetailMoviesActivity;

import org.json.JSONObject;

/**
 * Reply of check_fav: whether this movie is already in this device's list. The bookmark button is
 * disabled (drawn in its "added" colour) while it is.
 */
public class FavoriteCallback implements HttpClient.ResponseListener {
    private final DetailMoviesActivity activity;

    public FavoriteCallback(DetailMoviesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // A reply that is not JSON or has no "result" is only logged, and the button is left as it
        // was.
        try {
            // Any result other than "exists" counts as not in the list, so the button stays
            // enabled.
            final boolean inList = new JSONObject(response).getString("result").equals("exists");
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.btnAddFavorite.setEnabled(!inList);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {
    }
}
