/*
 * Base adapter for lists of single text cells. Subclasses supply label and onClick, while this
 * class inflates item_grid_text, sets the label and routes taps back. The items list is held by
 * reference, so the caller's later changes appear after a notify call.
 */
package com.box.movies.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cms.box.movies.R;

import java.util.ArrayList;

/** Grid of one text cell per item; a tap hands the item on. */
public abstract class TextGridAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<T> items;

    protected TextGridAdapter(Context context, ArrayList<T> items) {
        this.context = context;
        this.items = items;
    }

    protected abstract String label(T item);

    protected abstract void onClick(T item);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the root of
        // item_grid_text must be a TextView, since binding casts it.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_text, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final T item = items.get(position);
        ((TextView) holder.itemView).setText(label(item));
        // A fresh listener on each bind captures this position's item, so a recycled cell never
        // reports its previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The qualified call is needed because a plain onClick here resolves to the
                // View.OnClickListener method itself.
                TextGridAdapter.this.onClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
