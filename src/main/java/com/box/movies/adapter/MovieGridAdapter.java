package com.box.movies.adapter;

import android.content.Context;

import com.box.movies.model.MovieItem;

import java.util.ArrayList;

/** Grid of episodes: one cell per episode title; a tap hands the episode to the listener. */
public class MovieGridAdapter extends TextGridAdapter<MovieItem> {

    public interface OnMovieClickListener {
        void onClick(MovieItem item);
    }

    private final OnMovieClickListener listener;

    /**
     * The list is held, not copied. A change to it must be followed by a notify call.
     */
    public MovieGridAdapter(Context context, ArrayList<MovieItem> items, OnMovieClickListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    protected String label(MovieItem item) {
        return item.title;
    }

    @Override
    protected void onClick(MovieItem item) {
        // Called without a null check, so a listener must be given.
        listener.onClick(item);
    }
}
