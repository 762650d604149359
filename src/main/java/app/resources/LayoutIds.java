package app.resources;

/**
 * Layouts of the text and section title rows under the names their items and views use.
 */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int TEXT_ITEM = R.layout.text_item;
    public static final int TITLE_ROW = R.layout.title_row;
}
