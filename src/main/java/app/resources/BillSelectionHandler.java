package app.resources;

/**
 * The item one row of a selectable list stands for, handed back when the row is checked or
 * unchecked.
 */
public final class BillSelectionHandler {
    private final Object item;

    public BillSelectionHandler(Object item) {
        this.item = item;
    }

    public Object getItem() {
        return item;
    }
}
