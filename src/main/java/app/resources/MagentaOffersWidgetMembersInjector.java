/*
 * Dagger members injector for MagentaOffersWidget that fills its BannerBuilder and LanguageService
 * fields. create wraps one provider per field. injectMembers asks each provider for a value on
 * every call, so the binding's scope decides whether widgets share an instance. The static setters
 * write the fields directly and can also be called on their own with ready values.
 */
package app.resources;

import com.meldalio.oneapp.banner.components.magentaofferswidget.MagentaOffersWidget;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MagentaOffersWidgetMembersInjector implements MembersInjector<MagentaOffersWidget>
{
    private final Provider<BannerBuilder> mBannerBuilderProvider;

    private final Provider<LanguageService> mLanguageServiceProvider;

    private MagentaOffersWidgetMembersInjector(Provider<BannerBuilder> mBannerBuilderProvider, Provider<LanguageService> mLanguageServiceProvider) {
        this.mBannerBuilderProvider = mBannerBuilderProvider;
        this.mLanguageServiceProvider = mLanguageServiceProvider;
    }

    public static MembersInjector<MagentaOffersWidget> create(Provider<BannerBuilder> mBannerBuilderProvider, Provider<LanguageService> mLanguageServiceProvider) {
        return new MagentaOffersWidgetMembersInjector(mBannerBuilderProvider, mLanguageServiceProvider);
    }

    @Override
    public void injectMembers(MagentaOffersWidget instance) {
        // Banner builder is set before the language service; each setter only assigns one field,
        // so neither depends on the other.
        injectBannerBuilder(instance, mBannerBuilderProvider.get());
        injectLanguageService(instance, mLanguageServiceProvider.get());
    }

    public static void injectBannerBuilder(final MagentaOffersWidget magentaOffersWidget, final BannerBuilder mBannerBuilder) {
        magentaOffersWidget.mBannerBuilder = mBannerBuilder;
    }
    
    public static void injectLanguageService(final MagentaOffersWidget magentaOffersWidget, final LanguageService mLanguageService) {
        magentaOffersWidget.mLanguageService = mLanguageService;
    }
}
