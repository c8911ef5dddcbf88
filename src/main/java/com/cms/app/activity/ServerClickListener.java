package com.cms.app.activity;

import com.box.movies.adapter.MovieGridAdapter;
import com.box.movies.model.MovieItem;

/**
 * Click handler for TV-show title rows. It keeps the hosting activity and the domain passed in at
 * creation.
 */
public class ServerClickListener implements MovieGridAdapter.OnMovieClickListener {
    public final SelectServerStreamActivity activity;
    public final String domain;


    public ServerClickListener(SelectServerStreamActivity activity, String domain) {
        this.activity = activity;
        this.domain = domain;
    }

    /** This version's own code gives a title tap nothing to do. */
    @Override
    public void onClick(MovieItem item) {
    }

}
