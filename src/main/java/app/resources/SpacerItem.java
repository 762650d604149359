package app.resources;

import app.R;

/**
 * An empty row that spaces a list's sections.
 */
public final class SpacerItem extends BaseItem<Object> {
    public SpacerItem() {
        super(null);
        setLayoutId(R.layout.addon_category_spacer);
    }
}
