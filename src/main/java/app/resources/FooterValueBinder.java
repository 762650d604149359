/*
 * Text sink that passes every value it receives to setValue on the ListItemWithHeaderAndFooter
 * fixed at construction, touching no other part.
 */
package app.resources;

import com.meldalio.oneapp.core.widgets.ListItemWithHeaderAndFooter;

public final class FooterValueBinder implements ViewTextSetter.TextSink {

    private final ListItemWithHeaderAndFooter footer;

    public FooterValueBinder(ListItemWithHeaderAndFooter footer) {
        this.footer = footer;
    }

    @Override
    public final void setText(CharSequence value) {
        footer.setValue(value);
    }
}
