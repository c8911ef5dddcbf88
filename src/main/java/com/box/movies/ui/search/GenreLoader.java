package com.box.movies.ui.search;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.box.movies.model.Genre;
import com.box.movies.ui.searh.SearchFragment;

import java.util.ArrayList;

/** Fills the search tab's genre list; a tap on a genre goes to GenreClickListener. */
public class GenreLoader implements Runnable {
    public final SearchFragment fragment;
    public final ArrayList<Genre> genres;

    public GenreLoader(SearchFragment fragment, ArrayList<Genre> genres) {
        this.fragment = fragment;
        this.genres = genres;
    }

    @Override
    public void run() {
        final GenreClickListener listener = new GenreClickListener(fragment);
        fragment.genresRecycler.setLayoutManager(new GridLayoutManager(fragment.requireContext(), 3));
        fragment.genresRecycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_1, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final Genre genre = genres.get(position);
                ((TextView) holder.itemView).setText(genre.name);
                holder.itemView.setOnClickListener(view -> listener.onClick(genre));
            }

            @Override
            public int getItemCount() {
                return genres.size();
            }
        });
    }
}
