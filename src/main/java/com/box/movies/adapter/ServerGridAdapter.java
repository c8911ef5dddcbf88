package com.box.movies.adapter;

import android.content.Context;

import com.box.movies.model.Genre;

import java.util.ArrayList;

/** Grid of servers: one cell per server name; a tap hands the server to the listener. */
public class ServerGridAdapter extends TextGridAdapter<Genre> {

    public interface OnServerClickListener {
        void onClick(Genre item);
    }

    private final OnServerClickListener listener;

    /**
     * The list is held, not copied, and the listener is called without a null check.
     */
    public ServerGridAdapter(Context context, ArrayList<Genre> items, OnServerClickListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    protected String label(Genre item) {
        // The Genre's name serves as the server's label.
        return item.name;
    }

    @Override
    protected void onClick(Genre item) {
        listener.onClick(item);
    }
}
