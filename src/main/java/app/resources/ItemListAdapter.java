package app.resources;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of BaseItems in a RecyclerView. The item's type (its layout) is the row's view type; the
 * BaseItemAdapter makes and binds the rows.
 */
public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ViewHolder> {
    public final List<BaseItem> items = new ArrayList<>();
    /** The items, as the chat's conversation adapter names them. */
    protected final List<BaseItem> mItems = items;
    protected final BaseItemAdapter itemAdapter;

    public ItemListAdapter(BaseItemAdapter itemAdapter) {
        this.itemAdapter = itemAdapter;
    }

    /**
     * Replaces the items; notify redraws the list.
     */
    public void setItems(List<? extends BaseItem> newItems, boolean notify) {
        items.clear();
        items.addAll(newItems);
        prepareItems(items, null);
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /** Appends one item and shows it. */
    public void addItem(BaseItem item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /** Puts the item in the place of the equal item in the list, or adds it when there is none. */
    public void replaceItem(BaseItem item) {
        int index = items.indexOf(item);
        if (index < 0) {
            addItem(item);
        } else {
            items.set(index, item);
            notifyItemChanged(index);
        }
    }

    public void removeItemAt(int position) {
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public BaseItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = itemAdapter.createView(parent.getContext(), BaseItem.ViewStyle.NONE, viewType);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        itemAdapter.bindView(holder.itemView, items.get(position));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        itemAdapter.bindItemViewWithPayloads(holder.itemView, items.get(position), payloads);
    }

    /**
     * Marks each item's place in its run of items of the same type (single, first, middle or
     * last), which decides the corners and dividers of its row.
     */
    public static void prepareItems(List<? extends BaseItem> list, Object unused) {
        for (int i = 0; i < list.size(); i++) {
            int type = list.get(i).getItemType();
            boolean joinsPrevious = i > 0 && list.get(i - 1).getItemType() == type;
            boolean joinsNext = i < list.size() - 1 && list.get(i + 1).getItemType() == type;
            list.get(i).setItemState(joinsPrevious
                    ? (joinsNext ? BaseItem.ItemState.MIDDLE : BaseItem.ItemState.LAST)
                    : (joinsNext ? BaseItem.ItemState.FIRST : BaseItem.ItemState.SINGLE));
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    // --- HGW time rules

    /**
     * The same as {@link #setItems}.
     */
    public void updateItems(List<? extends BaseItem> newItems, boolean notify) {
        setItems(newItems, notify);
    }

    // --- HGW safe surfing and internet security

    /**
     * Adds the items after those shown; notify redraws the list.
     */
    public void addItems(List<? extends BaseItem> newItems, boolean notify) {
        items.addAll(newItems);
        prepareItems(items, null);
        if (notify) {
            notifyDataSetChanged();
        }
    }

    // --- Magenta services card

    /**
     * The same as {@link #prepareItems}.
     */
    public static void submit(List<? extends BaseItem> list, Object unused) {
        prepareItems(list, unused);
    }

    /**
     * The same as {@link #addItems}.
     */
    public void add(List<? extends BaseItem> newItems, boolean notify) {
        addItems(newItems, notify);
    }
}
