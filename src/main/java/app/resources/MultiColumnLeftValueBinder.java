/*
 * Text sink that passes every value it receives to setLeftValue on the MultiColumnListItem fixed
 * at construction.
 */
package app.resources;

import com.meldalio.oneapp.core.widgets.MultiColumnListItem;

public final class MultiColumnLeftValueBinder implements ViewTextSetter.TextSink {

    private final MultiColumnListItem item;

    public MultiColumnLeftValueBinder(MultiColumnListItem item) {
        this.item = item;
    }

    @Override
    public final void setText(CharSequence value) {
        item.setLeftValue(value);
    }
}
