package com.box.movies.listener;

import android.content.Intent;

import com.box.movies.activity.DetailMoviesActivity;
import com.box.movies.activity.SelectPlayerActivity;
import com.box.movies.adapter.ServerGridAdapter;
import com.box.movies.model.Genre;

/** A server of the detail screen's grid: opens the player selection with its link. */
public class ServerClickListener implements ServerGridAdapter.OnServerClickListener {
    private final DetailMoviesActivity activity;

    public ServerClickListener(DetailMoviesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Genre server) {
        // Only the server's url is passed on, as the "link" extra. Its name is not sent.
        activity.startActivity(new Intent(activity, SelectPlayerActivity.class).putExtra("link", server.url));
    }
}
