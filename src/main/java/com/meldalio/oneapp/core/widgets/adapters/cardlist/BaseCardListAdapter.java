package com.meldalio.oneapp.core.widgets.adapters.cardlist;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the card list adapters.
 */
public abstract class BaseCardListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
