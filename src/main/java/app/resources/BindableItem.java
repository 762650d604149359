package app.resources;

/**
 * A list item whose row is the view of the given layout, bound to the item's data.
 */
public class BindableItem<T> extends BaseItem<T> {

    public BindableItem(T data, int layoutId) {
        super(data);
        setLayoutId(layoutId);
    }
}
