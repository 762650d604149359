package app.resources;

import app.R;

/**
 * A category list's row of an add-on.
 */
public final class AddonRowItem extends BaseItem<AddonRow.Data> {
    public AddonRowItem(AddonRow.Data data) {
        super(data, true);
        setLayoutId(R.layout.addon_category_row);
    }
}
