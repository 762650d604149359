package app.resources;

/**
 * A list item's change: the item it was and the item it is now.
 */
public class ItemChange<T> {
    public final T oldItem;
    public final T newItem;

    public ItemChange(T oldItem, T newItem) {
        this.oldItem = oldItem;
        this.newItem = newItem;
    }
}
