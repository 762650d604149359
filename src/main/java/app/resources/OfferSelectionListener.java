package app.resources;

import android.view.View;

import com.meldalio.oneapp.banner.components.magentaofferswidget.MagentaOffersWidget;

/**
 * Sends a clicked description link's url to the widget's openDescriptionLink. The view and link
 * text are unused.
 */
public final class OfferSelectionListener implements HtmlTextSpanner.LinkClickListener
{
    private final MagentaOffersWidget widget;
    
    public OfferSelectionListener(final MagentaOffersWidget widget) {
        this.widget = widget;
    }
    
    @Override
    public void onLinkClicked(final View view, final String url, final String text) {
        MagentaOffersWidget.openDescriptionLink(this.widget, url);
    }
}
