/*
 * A tap on a row's more button opens SearchActivity with the row's category key as "id", started
 * from the row's own context.
 */
package com.box.movies.widget;

import android.content.Intent;
import android.view.View;

import com.box.movies.activity.SearchActivity;
import com.box.movies.view.MoviesViews;

/** A row's more button: opens the results of the row's category. */
public class RowMoreClickListener implements View.OnClickListener {
    public final MoviesViews row;
    /**
     * Sent as the "id" extra, the same way GenreClickListener sends a genre's slug.
     */
    public final String key;

    public RowMoreClickListener(MoviesViews row, String key) {
        this.row = row;
        this.key = key;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(row.getContext(), SearchActivity.class);
        intent.putExtra("id", key);
        row.getContext().startActivity(intent);
    }
}
