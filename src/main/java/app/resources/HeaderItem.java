package app.resources;

import app.R;

/**
 * A list's heading row with its text.
 */
public final class HeaderItem extends BaseItem<String> {
    public HeaderItem(String title) {
        super(title);
        setLayoutId(R.layout.addon_category_header);
    }

    /** A heading whose text is the string resource given. */
    public HeaderItem(int titleRes) {
        this((String) null);
        setTitleRes(titleRes);
    }
}
