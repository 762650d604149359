/*
 * Text sink that passes every value it receives to setRightValue on the MultiColumnListItem fixed
 * at construction.
 */
package app.resources;

import com.meldalio.oneapp.core.widgets.MultiColumnListItem;

public final class MultiColumnRightValueBinder implements ViewTextSetter.TextSink {

    private final MultiColumnListItem item;

    public MultiColumnRightValueBinder(MultiColumnListItem item) {
        this.item = item;
    }

    @Override
    public final void setText(CharSequence value) {
        item.setRightValue(value);
    }
}
