package app.resources;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Makes and binds the row views of an ItemListAdapter. By default a row is inflated from the
 * layout its item names as its type, and a row that is Bindable gets the item's position state and
 * data; screens override the views they draw themselves.
 */
public class BaseItemAdapter {
    protected final Context context;

    public BaseItemAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public View createView(Context viewContext, BaseItem.ViewStyle viewStyle, int typeId) {
        return onCreateView(viewContext, viewStyle, typeId);
    }

    /**
     * The row view of the type, as the Magenta services card makes its rows.
     */
    public View onCreateView(Context viewContext, BaseItem.ViewStyle viewStyle, int typeId) {
        return createItemView(viewContext, viewStyle, typeId);
    }

    public View createItemView(Context viewContext, BaseItem.ViewStyle viewStyle, int typeId) {
        return LayoutInflater.from(viewContext).inflate(typeId, null, false);
    }

    public void bindView(View view, BaseItem item) {
        onBindView(view, item);
    }

    /**
     * Binds the item to its row, as the Magenta services card binds its rows.
     */
    public void onBindView(View view, BaseItem item) {
        bindItemView(view, item);
    }

    public void bindItemView(View view, BaseItem item) {
        if (view instanceof Bindable && item != null) {
            ((Bindable) view).applyStyle(item.getItemState());
            ((Bindable) view).bindItem(item.getData());
        }
    }

    /**
     * Binds a row again; the payloads name what changed, and with none the whole row is bound.
     */
    public void bindItemViewWithPayloads(View view, BaseItem item, java.util.List<Object> payloads) {
        bindView(view, item);
    }
}
