package app.resources;

/**
 * The look of a list row: its view style and its place in the list.
 */
public final class ListItemStyle {

    private ListItemStyle() {
    }

    public enum ViewStyle {
        WHITE
    }

    public enum ItemState {
        SINGLE,
        FIRST,
        MIDDLE,
        LAST
    }
}
