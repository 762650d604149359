/*
 * Text sink that passes every value it receives to setTitle on the ListItemWithHeaderAndFooter
 * fixed at construction, touching no other part.
 */
package app.resources;

import com.meldalio.oneapp.core.widgets.ListItemWithHeaderAndFooter;

public final class FooterTitleBinder implements ViewTextSetter.TextSink {

    private final ListItemWithHeaderAndFooter footer;

    public FooterTitleBinder(ListItemWithHeaderAndFooter footer) {
        this.footer = footer;
    }

    @Override
    public final void setText(CharSequence value) {
        footer.setTitle(value);
    }
}
