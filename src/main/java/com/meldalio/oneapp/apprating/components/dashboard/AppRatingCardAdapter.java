/*
 * Supplies a RecyclerView with exactly one item, an app-rating card built from the context given
 * at construction. Each holder creation makes a fresh card that spans the parent's width, and each
 * bind calls the card's bind with null.
 */
package com.meldalio.oneapp.apprating.components.dashboard;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.apprating.components.appratingwidget.card.AppRatingCard;

import app.resources.RatingCardAdapter;

/**
 * Holds the app-rating card as the one item of a card list.
 */
public class AppRatingCardAdapter extends RatingCardAdapter {
    /**
     * The context every card is built with; the adapter holds it as long as it lives.
     */
    private final Context context;

    public AppRatingCardAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppRatingCard card = new AppRatingCard(context);
        // Match width and wrap height, so the card fills the list horizontally and sizes itself
        // vertically.
        card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around the card.
        return new RecyclerView.ViewHolder(card) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((AppRatingCard) holder.itemView).bind(null);
    }

    @Override
    public int getItemCount() {
        // A fixed count of one means the bound position is always 0.
        return 1;
    }
}
