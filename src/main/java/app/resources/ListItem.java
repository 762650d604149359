package app.resources;

/**
 * A list item that may react to a click and names the layout of its row.
 */
public class ListItem<T> extends BaseItem<T> {
    private boolean clickable;
    private ItemTypes.Layout layout;

    public ListItem(T data) {
        super(data);
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setLayout(ItemTypes.Layout layout) {
        this.layout = layout;
    }
}
