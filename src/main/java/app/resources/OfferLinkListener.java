/*
 * Routes a link tapped in spanned offer text to MagentaOffersWidget.openOfferLink with the tapped
 * url; the view and link text are ignored.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.banner.components.magentaofferswidget.MagentaOffersWidget;

public final class OfferLinkListener implements HtmlTextSpanner.LinkClickListener
{
    private final MagentaOffersWidget widget;
    
    public OfferLinkListener(final MagentaOffersWidget widget) {
        this.widget = widget;
    }
    
    @Override
    public void onUrlClick(final View view, final String url, final String text) {
        MagentaOffersWidget.openOfferLink(this.widget, url);
    }
}
