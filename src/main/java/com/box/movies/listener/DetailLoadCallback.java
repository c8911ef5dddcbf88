/*
 * Turns a get_post reply into a Movie on the reply's thread, then, on the UI thread, stores it on
 * the detail activity, fills the title, quality, description and images, and hides the loading
 * layout. It also builds the recycler and wires the watch, cast and download buttons. For type
 * "tvshows" it stores the episode titles and slugs; otherwise it stores the embed players as
 * server names. An error reply does nothing.
 */
package com.box.movies.listener;

import android.view.View;

import app.model.Movie;
import app.parser.HttpClient;
import app.parser.PostListParser;

import com.box.movies.activity.DetailMoviesActivity;
import com.bumptech.glide.Glide;

/**
 * Reply of get_post: fills the detail screen and the fields that setupRecycler, openPlayer,
 * openTrailer and share read, then wires watch, cast and download.
 */
public class DetailLoadCallback implements HttpClient.ResponseListener {
    private final DetailMoviesActivity activity;

    public DetailLoadCallback(DetailMoviesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // Only the parsing runs off the UI thread; every view change goes through runOnUiThread
        // below.
        final Movie movie = new PostListParser(response, activity).parseSinglePost();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // movieDetail and movieTitle are set before any button is wired, so a tap always
                // reads the loaded movie.
                activity.movieDetail = movie;
                activity.movieTitle = movie.title;
                activity.tvTitle.setText(movie.title);
                activity.tvQuality.setText(movie.quality);
                activity.tvDescription.setText(movie.description);
                Glide.with(activity).load(movie.banner).into(activity.bannerImage);
                Glide.with(activity).load(movie.poster).into(activity.iconImage);
                // activity.type must be set before the reply arrives, because it is the receiver
                // of equals.
                if (activity.type.equals("tvshows")) {
                    activity.titles = movie.episodeTitles;
                    activity.serverUrls = movie.episodeSlugs;
                } else {
                    activity.serverNames = movie.embedPlayers;
                }
                activity.layoutLoad.setVisibility(View.GONE);
                // Runs after the lists are assigned, since setupRecycler reads titles and
                // serverUrls, or serverNames.
                DetailMoviesActivity.setupRecycler(activity);
                // The three buttons get these handlers only after a successful reply.
                activity.btnWatch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.showWatchDialog();
                    }
                });
                activity.btnCast.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.openPlayer("cast");
                    }
                });
                activity.btnDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.openPlayer("download");
                    }
                });
            }
        });
    }

    /**
     * A failed request leaves the loading layout visible and the buttons without these handlers.
     */
    @Override
    public void onError() {
    }
}
