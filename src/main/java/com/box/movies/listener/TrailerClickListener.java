package com.box.movies.listener;

import android.view.View;

import com.box.movies.activity.DetailMoviesActivity;

/** Trailer button: opens the YouTube trailer of the loaded movie. */
public class TrailerClickListener implements View.OnClickListener {
    private final DetailMoviesActivity activity;

    public TrailerClickListener(DetailMoviesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Needs movieDetail, which DetailLoadCallback sets only once the post has loaded.
        activity.openTrailer(activity.movieDetail.youtubeId);
    }
}
