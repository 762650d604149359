/*
 * Declares the members-injection entry points for the banner feature's activities and widgets. An
 * implementing component fills a screen's or card's injected fields when the method for its type
 * is called. The overload is chosen by the argument's static type.
 */
package app.resources;

import com.meldalio.oneapp.banner.components.magentaoffersbanner.MagentaOffersBannerActivity;
import com.meldalio.oneapp.banner.components.magentaplansupgrade.MagentaPlansUpgradeActivity;
import com.meldalio.oneapp.banner.components.magentaoffersummary.MagentaOfferSummaryActivity;
import com.meldalio.oneapp.banner.components.magentaofferswidget.MagentaOffersWidget;
import com.meldalio.oneapp.banner.components.magentaserviceseligibility.ServicesListActivity;
import com.meldalio.oneapp.banner.components.magentaserviceseligibility.connectservice.ConnectServiceWidget;
import com.meldalio.oneapp.banner.components.magentaserviceseligibility.servicesselectionwidget.ServicesListWidget;

/**
 * Members injection for the banner feature's screens and cards; the installed component
 * implements it.
 */
public interface ComponentInjector {
    /**
     * Named install rather than inject, but it takes the offers-banner activity in the same way as
     * the others.
     */
    void install(MagentaOffersBannerActivity activity);

    void inject(MagentaOffersWidget widget);

    void inject(MagentaOfferSummaryActivity activity);

    void inject(ServicesListActivity activity);

    void inject(ServicesListWidget widget);

    void inject(ConnectServiceWidget widget);

    void inject(MagentaPlansUpgradeActivity activity);
}
