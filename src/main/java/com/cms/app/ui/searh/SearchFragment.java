/*
 * Builds the search screen from three sources: the search box, whose queries go to a
 * SearchQueryListener; one movie row for each name in the stored comma-separated "genre"
 * preference; and a fixed list of twenty genres passed to GenreLoader. Each row is a MoviesViews
 * inflated from layout_movies_view and added to homeLayout in the order the preference lists it.
 * MoviesViews.load then fills the row using the lower-cased genre name. Both the listener and the
 * loader receive this fragment.
 */
package com.cms.app.ui.searh;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amsen.par.searchview.AutoCompleteSearchView;
import com.box.movies.model.Genre;
import com.box.movies.ui.search.GenreClickListener;
import com.box.movies.ui.search.GenreLoader;
import com.box.movies.ui.search.SearchQueryListener;
import com.box.movies.view.MoviesViews;
import com.box.movies.widget.RowMoreClickListener;
import com.cms.box.movies.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class SearchFragment extends Fragment {
    public LinearLayout homeLayout;
    public RecyclerView genreList;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        AutoCompleteSearchView searchView = view.findViewById(R.id.svText);
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        genreList = view.findViewById(R.id.rcGenres);
        homeLayout = view.findViewById(R.id.layout_home);
        String listGenre=requireContext().getSharedPreferences(requireContext().getPackageName(), Context.MODE_PRIVATE)
                .getString("genre", "");
        // Names are split on commas exactly as stored, with no trimming, so "Action, Drama" gives
        // a second name that begins with a space.
        String[] genre = listGenre.split(",");
        MoviesViews v;
        for (int i = 0; i < genre.length; i++) {
            v = new MoviesViews(requireContext());
            v.contentView = v.inflater.inflate(R.layout.layout_movies_view, v, true);
            v.recyclerView = (RecyclerView) v.contentView.findViewById(R.id.rcMovie);
            v.titleText = (TextView) v.contentView.findViewById(R.id.tvTitle);
            v.moreButton = (ImageView) v.contentView.findViewById(R.id.btnMore);
            v.loadingIndicator = (AVLoadingIndicatorView) v.contentView.findViewById(R.id.aviLoad);
            v.recyclerView.setItemViewCacheSize(5000);
            homeLayout.addView(v);
            int index = i % 3;
            // A failure while loading or labelling one row is printed and the loop goes on to the
            // next name. The failed row stays in homeLayout with whatever had been set before the
            // failure.
            try {
                v.load(requireActivity(), genre[i].toLowerCase(), new GenreClickListener(this));
                // The title is the upper-cased name plus a suffix, so "Drama" becomes "DRAMA
                // MOVIES".
                v.titleText.setText(genre[i].toUpperCase() + " MOVIES");
                v.moreButton.setOnClickListener(new RowMoreClickListener(v, genre[i].toLowerCase()));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        final ArrayList<Genre> myList = new ArrayList<Genre>();
        String title [] ={"Action","Animation","Adventure","Biography","Comedy","Crime","Drama","Family","Fantasy","History","Horror","Music","Musical","Mystery","Romance","Sci-fi","Short","Sport","Thriller","Western"};
        for (int i = 0; i <20; i++) {
            Genre genre2 = new Genre();
            genre2.name = title[i].toString();
            // The slug is the lower-cased name, so "Sci-fi" gets the slug "sci-fi". The loop bound
            // of 20 matches the length of title.
            genre2.slug = title[i].toString().toLowerCase();
            myList.add(genre2);
        }
        // onCreateView runs on the UI thread, so runOnUiThread runs the loader at once, before the
        // view is returned.
        requireActivity().runOnUiThread(new GenreLoader(this, myList));
        return view;
    }
}
