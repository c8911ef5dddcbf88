package com.box.movies.ui.search;

import androidx.recyclerview.widget.GridLayoutManager;

import com.box.movies.adapter.ServerGridAdapter;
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
        fragment.genresRecycler.setLayoutManager(new GridLayoutManager(fragment.requireContext(), 3));
        fragment.genresRecycler.setAdapter(new ServerGridAdapter(fragment.requireContext(), genres, new GenreClickListener(fragment)));
    }
}
