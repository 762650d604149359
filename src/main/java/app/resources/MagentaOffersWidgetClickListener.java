/*
 * Click listener that toggles the footer of the MagentaOffersWidget it was built with; the clicked
 * view is not consulted.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.banner.components.magentaofferswidget.MagentaOffersWidget;

public final class MagentaOffersWidgetClickListener implements View.OnClickListener
{
    private final MagentaOffersWidget widget;
    
    public MagentaOffersWidgetClickListener(final MagentaOffersWidget widget) {
        this.widget = widget;
    }
    
    @Override
    public void onClick(final View view) {
        this.widget.toggleFooter();
    }
}
