package app.resources;

import com.meldalio.oneapp.banner.components.magentaofferswidget.MagentaOffersWidget;

import dagger.MembersInjector;

/**
 * Assigns the builder and language service directly to the widget's fields. Both fields must be
 * visible to this package.
 */
public final class MagentaOffersWidgetMembersInjector implements MembersInjector<MagentaOffersWidget>
{
    public static void injectBannerBuilder(final MagentaOffersWidget magentaOffersWidget, final BannerBuilder mBannerBuilder) {
        magentaOffersWidget.mBannerBuilder = mBannerBuilder;
    }
    
    public static void injectLanguageService(final MagentaOffersWidget magentaOffersWidget, final LanguageService mLanguageService) {
        magentaOffersWidget.mLanguageService = mLanguageService;
    }
}
