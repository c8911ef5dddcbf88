/*
 * A submitted query opens SearchActivity, with the stored "search_movies" value as "url" and the
 * query as "id". Text changes are reported as handled and do nothing.
 */
package com.box.movies.ui.search;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.box.movies.activity.SearchActivity;

/** The search box of a tab: a submitted query opens the results of "search_movies" for it. */
public class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final Fragment fragment;

    public SearchQueryListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Context context = fragment.requireContext();
        Intent intent = new Intent(context, SearchActivity.class);
        // Read from the package-named preference file, the same one AppUtils.getPref reads.
        intent.putExtra("url", context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("search_movies", ""));
        intent.putExtra("id", query);
        fragment.startActivity(intent);
        // True tells SearchView the listener handled the submit, so it runs no default action.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return true;
    }
}
