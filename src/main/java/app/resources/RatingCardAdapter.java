package app.resources;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A card list's adapter that holds the app-rating card.
 */
public abstract class RatingCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
