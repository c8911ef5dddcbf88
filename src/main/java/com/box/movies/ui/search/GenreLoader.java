package com.box.movies.ui.search;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.box.movies.adapter.ServerGridAdapter;
import com.box.movies.model.Genre;
import com.box.movies.ui.searh.SearchFragment;

import java.util.ArrayList;

/** Fills a search tab's genre list; a tap on a genre goes to GenreClickListener. */
public class GenreLoader implements Runnable {
    public final Fragment fragment;
    public final RecyclerView genresRecycler;
    public final ArrayList<Genre> genres;

    public GenreLoader(SearchFragment fragment, ArrayList<Genre> genres) {
        // Both public constructors read the fragment's list view once, at construction.
        this(fragment, fragment.genresRecycler, genres);
    }

    /** The search tab of the other version (com.cms.app), whose genre list is genreList. */
    public GenreLoader(com.cms.app.ui.searh.SearchFragment fragment, ArrayList<Genre> genres) {
        this(fragment, fragment.genreList, genres);
    }

    private GenreLoader(Fragment fragment, RecyclerView genresRecycler, ArrayList<Genre> genres) {
        this.fragment = fragment;
        this.genresRecycler = genresRecycler;
        this.genres = genres;
    }

    @Override
    public void run() {
        // Three genres per row. requireContext throws if the fragment is detached when this runs.
        genresRecycler.setLayoutManager(new GridLayoutManager(fragment.requireContext(), 3));
        // Each run builds a new adapter and click handler, replacing any adapter set before.
        genresRecycler.setAdapter(new ServerGridAdapter(fragment.requireContext(), genres, new GenreClickListener(fragment)));
    }
}
