/*
 * Shows call list items in a RecyclerView. Each item's layout id serves as its view type, so items
 * with the same layout share recycled views, and each item binds its own data into the inflated
 * view.
 */
package app.resources;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import io.reactivex.Observable;

/**
 * Shows the call list screen's cards, each in a view made from its own layout.
 */
public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<? extends CallListItem> cards;
    public final Observable<LifecycleEvent> lifecycleObservable;

    public FilterAdapter(List<? extends CallListItem> cards, Observable<LifecycleEvent> lifecycleObservable) {
        this.cards = cards;
        this.lifecycleObservable = lifecycleObservable;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type, so onCreateViewHolder can inflate viewType
        // directly.
        return cards.get(position).getLayoutId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous holder is enough, because each item binds itself into itemView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        cards.get(position).bindView(holder.itemView);
    }
}
