/*
 * Binds a list of Movie objects to rows inflated from a layout the caller picks. Each bind chooses
 * between two modes by the movie id. An ad slot shows only the adView container and fills it
 * lazily through AdLoader. A movie shows its poster, title and quality, and a tap starts
 * DetailMoviesActivity with its id and type. Holder caches the view lookups so binding does no
 * findViewById.
 */
package com.box.movies.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Movie;

import com.box.movies.util.AdLoader;
import com.bumptech.glide.Glide;
import com.box.movies.activity.DetailMoviesActivity;
import com.cms.box.movies.R;

import java.util.ArrayList;

/**
 * The movie grid of every list: poster, title and quality in the given item layout. An item with
 * id "-1" (a placeholder of PostListParser.parsePostsInRange) is an ad slot: a banner in the
 * layout's adView, where the layout has one. A tap on a movie opens its detail screen.
 */
public class MoviesAdapter extends RecyclerView.Adapter<MoviesAdapter.Holder> {
    private final Context context;
    /**
     * Read by position on every bind and for the count; the caller owns it and must notify the
     * adapter after changing it.
     */
    private final ArrayList<Movie> movies;
    /**
     * Layout resource inflated for every row; it must contain layoutMovie, imgPoster, tvTitle and
     * tvQuality, while adView is optional.
     */
    private final int layout;

    public MoviesAdapter(Context context, ArrayList<Movie> movies, int layout) {
        this.context = context;
        this.movies = movies;
        this.layout = layout;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final Movie movie = movies.get(position);
        // Calling equals on the literal avoids a NullPointerException, so a null id counts as a
        // movie.
        boolean adSlot = "-1".equals(movie.id);
        // Both visibilities are set on every bind because holders are recycled between ad slots
        // and movies.
        holder.content.setVisibility(adSlot ? View.GONE : View.VISIBLE);
        if (holder.adView != null) {
            holder.adView.setVisibility(adSlot ? View.VISIBLE : View.GONE);
        }
        if (adSlot) {
            // Clears a movie click listener that a recycled holder may still carry, so tapping an
            // ad slot opens nothing.
            holder.itemView.setOnClickListener(null);
            // A banner loads only into an empty container, so rebinding the same holder does not
            // stack banners.
            if (holder.adView != null && holder.adView.getChildCount() == 0) {
                // The cast requires the item view's context to be an Activity; any other context
                // throws ClassCastException.
                new AdLoader().load((Activity) holder.itemView.getContext(), holder.adView);
            }
            return;
        }
        holder.title.setText(movie.title);
        holder.quality.setText(movie.quality);
        // Glide's into() on an ImageView cancels any earlier request for that view, so a recycled
        // holder doesn't show a stale poster.
        Glide.with(context).load(movie.poster).into(holder.poster);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), DetailMoviesActivity.class);
                intent.putExtra("id", movie.id);
                intent.putExtra("type", movie.type);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    /**
     * adView is null when the layout lacks it, which onBindViewHolder checks before each use.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        final View content;
        final FrameLayout adView;
        final ImageView poster;
        final TextView title;
        final TextView quality;

        Holder(View view) {
            super(view);
            content = view.findViewById(R.id.layoutMovie);
            adView = view.findViewById(R.id.adView);
            poster = view.findViewById(R.id.imgPoster);
            title = view.findViewById(R.id.tvTitle);
            quality = view.findViewById(R.id.tvQuality);
        }
    }
}
