package com.box.movies.ui.search;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.box.movies.activity.SearchActivity;
import com.box.movies.adapter.ServerGridAdapter;
import com.box.movies.model.Genre;
import com.box.movies.view.MoviesViews;

/**
 * The search tab's genre handler: a tapped genre opens its category results. As a row callback
 * it leaves the genre rows as they load.
 */
public class GenreClickListener implements ServerGridAdapter.OnServerClickListener, MoviesViews.ViewCallback {
    public final Fragment fragment;

    public GenreClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(Genre genre) {
        // requireContext throws if the fragment is detached, so taps must arrive while it is
        // attached. Only the slug travels, as "id"; no "url" extra is sent.
        Intent intent = new Intent(fragment.requireContext(), SearchActivity.class);
        intent.putExtra("id", genre.slug);
        fragment.startActivity(intent);
    }
}
