/*
 * Text sink that passes every value it receives to setRightValueLabel on the MultiColumnListItem
 * fixed at construction, leaving other columns alone.
 */
package app.resources;

import com.meldalio.oneapp.core.widgets.MultiColumnListItem;

public final class MultiColumnRightValueLabelBinder implements ViewTextSetter.TextSink {

    private final MultiColumnListItem item;

    public MultiColumnRightValueLabelBinder(MultiColumnListItem item) {
        this.item = item;
    }

    @Override
    public final void setText(CharSequence value) {
        item.setRightValueLabel(value);
    }
}
