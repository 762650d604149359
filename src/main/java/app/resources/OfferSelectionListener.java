package app.resources;

import android.view.View;

import com.meldalio.oneapp.banner.components.magentaofferswidget.MagentaOffersWidget;

/**
 * Sends a clicked description link's url to the widget's openDetailsLink. The view and link
 * text are unused.
 */
public final class OfferSelectionListener implements HtmlTextSpanner.LinkClickListener
{
    private final MagentaOffersWidget widget;
    
    public OfferSelectionListener(final MagentaOffersWidget widget) {
        this.widget = widget;
    }
    
    @Override
    public void onUrlClick(final View view, final String url, final String text) {
        MagentaOffersWidget.openDetailsLink(this.widget, url);
    }
}
