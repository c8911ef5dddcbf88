package com.box.movies.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.box.movies.model.MovieItem;
import com.cms.box.movies.R;

import java.util.ArrayList;

/** Grid of episodes: one cell per episode title; a tap hands the episode to the listener. */
public class MovieGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnMovieClickListener {
        void onClick(MovieItem item);
    }

    private final Context context;
    private final ArrayList<MovieItem> items;
    private final OnMovieClickListener listener;

    public MovieGridAdapter(Context context, ArrayList<MovieItem> items, OnMovieClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_text, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MovieItem item = items.get(position);
        ((TextView) holder.itemView).setText(item.title);
        holder.itemView.setOnClickListener(v -> listener.onClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
