/*
 * Builds the search screen from three parts: a search box whose queries go to SearchQueryListener,
 * one MoviesViews row for each entry of the comma-separated "genre" preference, and a fixed list
 * of 20 genres handed to GenreLoader. Both the rows and the genre list report clicks to a
 * GenreClickListener built around this fragment.
 */
package com.box.movies.ui.searh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amsen.par.searchview.AutoCompleteSearchView;
import com.box.movies.view.MoviesViews;
import com.cms.box.movies.R;

import java.util.ArrayList;

import com.box.movies.model.Genre;
import com.box.movies.ui.search.GenreClickListener;
import com.box.movies.ui.search.GenreLoader;
import com.box.movies.ui.search.SearchQueryListener;

public class SearchFragment extends Fragment {

    public RecyclerView genresRecycler;
    public LinearLayout genreLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ((AutoCompleteSearchView) view.findViewById(R.id.svText)).setOnQueryTextListener(new SearchQueryListener(this));
        genresRecycler = (RecyclerView) view.findViewById(R.id.rcGenres);

        genreLayout=(LinearLayout)view.findViewById(R.id.layout_home);
        String fromString = requireContext().getSharedPreferences(requireContext().getPackageName(), 0).getString("genre", "");
        // An empty preference gives no rows.
        String[] genrecategs = fromString.isEmpty() ? new String[0] : fromString.split(",");
        for (int i=0;i<genrecategs.length;i++)
        {
            MoviesViews moviesViews=new MoviesViews(requireContext());
            moviesViews.initView();
            genreLayout.addView(moviesViews);
            // Each entry is used lowercased as the row's key and uppercased as its title. For
            // example, "Drama" gives "drama" and "DRAMA". Entries are not trimmed, so a space
            // after a comma stays in both.
            moviesViews.load(requireActivity(),genrecategs[i].toLowerCase(),genrecategs[i].toUpperCase(),new GenreClickListener(this));

        }

        ArrayList<Genre> genres = new ArrayList<>();
        String[] genreTexts = {"Action", "Animation", "Adventure", "Biography", "Comedy", "Crime", "Drama", "Family", "Fantasy", "History", "Horror", "Music", "Musical", "Mystery", "Romance", "Sci-fi", "Short", "Sport", "Thriller", "Western"};
        // The bound 20 must equal the length of genreTexts. A shorter array throws here, and names
        // beyond 20 would be skipped.
        for (int i2 = 0; i2 < 20; i2++) {
            Genre genre = new Genre();
            genre.name = genreTexts[i2].toString();
            // The slug is the lowercased name. For example, "Sci-fi" gives "sci-fi".
            genre.slug = genreTexts[i2].toString().toLowerCase();
            genres.add(genre);
        }
        // onCreateView runs on the main thread, so runOnUiThread runs GenreLoader at once, before
        // the view is returned.
        this.requireActivity().runOnUiThread(new GenreLoader(this, genres));


        return view;
    }
}
