package app.resources;

/**
 * A row view of an item list. The list adapter binds the item's data to it, tells it where the row
 * stands in its group and gives it the padding of its content.
 */
public interface Bindable {

    /**
     * What a row's view bindings are attached to and detached from.
     */
    interface Owner {
    }

    /**
     * Shows the item's data in the row; the list adapter calls it. Rows that implement
     * {@link #bind} instead get the data through it.
     */
    default void bindItem(Object item) {
        bind(item);
    }

    /**
     * The binding of rows that name it bind; {@link #bindItem} passes the data on to it.
     */
    default void bind(Object data) {
    }

    /**
     * Where the row stands in its group (single, first, middle, last), for rows whose look depends
     * on it.
     */
    default void applyStyle(BaseItem.ItemState state) {
    }

    void setContentPadding(int left, int top, int right, int bottom);

    /**
     * Space, in pixels, that the list leaves below the row in addition to the usual spacing.
     */
    default int getExtraSpacing() {
        return 0;
    }

    /**
     * The row type the view draws; 0 when the item decides it.
     */
    default int getItemType() {
        return 0;
    }

    /**
     * The row's place in its group, as the notification rows take it.
     */
    default void setState(BaseItem.ItemState state) {
        applyStyle(state);
    }

    /**
     * The row's place in its group, as the settings landing's rows take it.
     */
    default void setItemListener(BaseItem.ItemState state) {
        applyStyle(state);
    }

    // --- HGW internet security

    /**
     * Told the row's place in its run of rows; rows that draw no corners or dividers ignore it.
     */
    default void setItemState(BaseItem.ItemState state) {
        applyStyle(state);
    }

    /**
     * Rows that raise no item events ignore the listener.
     */
    default void setListener(BaseItem.ItemState state) {
        setItemListener(state);
    }

    /** The options the row offers, for rows that offer some. */
    default int getOptionCount() {
        return 0;
    }

    default int getViewType() {
        return getItemType();
    }

    // --- Benefits

    /**
     * The row's height in pixels; 0 when the row takes the height of its content.
     */
    default int getItemHeight() {
        return 0;
    }

    /**
     * The row's place in its group, as the benefit rows take it.
     */
    default void onStateChanged(BaseItem.ItemState state) {
        applyStyle(state);
    }
}
