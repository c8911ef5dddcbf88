package com.box.movies.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.box.movies.model.Genre;
import com.cms.box.movies.R;

import java.util.ArrayList;

/** Grid of servers: one cell per server name; a tap hands the server to the listener. */
public class ServerGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnServerClickListener {
        void onClick(Genre item);
    }

    private final Context context;
    private final ArrayList<Genre> items;
    private final OnServerClickListener listener;

    public ServerGridAdapter(Context context, ArrayList<Genre> items, OnServerClickListener listener) {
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
        final Genre item = items.get(position);
        ((TextView) holder.itemView).setText(item.name);
        holder.itemView.setOnClickListener(v -> listener.onClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
