package app.resources;

/**
 * Views of the section title row under the names its view uses.
 */
public final class ViewIds {

    private ViewIds() {
    }

    public static final int TITLE_CONTAINER = R.id.title_container;
    public static final int TEXT_SECTION_TITLE = R.id.text_section_title;
    public static final int TOP_BORDER = R.id.top_border;
}
