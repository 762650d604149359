package app.resources;

/**
 * A list item whose row can react to taps and can be hidden. Its layout is also its view type, so
 * an adapter picks the row view by the layout the item names.
 *
 * @param <T> type of the item's data
 */
public class ClickableItem<T> extends BaseItem<T> {
    public boolean clickable;
    public boolean visible = true;

    public ClickableItem(T data) {
        super(data);
    }

    /**
     * Sets the row layout, which is used as the item's view type too.
     */
    public void setLayout(int layoutId) {
        setLayoutId(layoutId);
        setViewType(layoutId);
    }

    /**
     * Sets the string resource of the row's label.
     */
    public void setLabel(int labelRes) {
        setTitleRes(labelRes);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
