/*
 * Text sink that passes every value it receives to setSubValue on the ListItemWithHeaderAndFooter
 * fixed at construction, touching no other part.
 */
package app.resources;

import com.meldalio.oneapp.core.widgets.ListItemWithHeaderAndFooter;

public final class FooterSubValueBinder implements ViewTextSetter.TextSink {

    private final ListItemWithHeaderAndFooter footer;

    public FooterSubValueBinder(ListItemWithHeaderAndFooter footer) {
        this.footer = footer;
    }

    @Override
    public final void setText(CharSequence value) {
        footer.setSubValue(value);
    }
}
