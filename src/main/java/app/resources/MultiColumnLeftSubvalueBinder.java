/*
 * Text sink that passes every value it receives to setLeftSubvalue on the MultiColumnListItem
 * fixed at construction.
 */
package app.resources;

import com.meldalio.oneapp.core.widgets.MultiColumnListItem;

public final class MultiColumnLeftSubvalueBinder implements ViewTextSetter.TextSink {

    private final MultiColumnListItem item;

    public MultiColumnLeftSubvalueBinder(MultiColumnListItem item) {
        this.item = item;
    }

    @Override
    public final void setText(CharSequence value) {
        item.setLeftSubvalue(value);
    }
}
