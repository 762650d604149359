/*
 * Dagger members injector for SuccessActivity that sets its builder and language service. create
 * keeps both providers. Every injectMembers call fetches one value from each provider, builder
 * first, and assigns them through static setters that can also be called alone.
 */
package app.resources;

import com.meldalio.oneapp.homegateway.components.success.SuccessActivity;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SuccessActivityInjector implements MembersInjector<SuccessActivity> {
    private final Provider<IHomeGatewayBuilder> partBuilderProvider;

    private final Provider<LanguageService> serviceProvider;

    /**
     * Private, so instances come only from create. Providers are stored rather than values, so
     * each injection fetches fresh results from them.
     */
    private SuccessActivityInjector(Provider<IHomeGatewayBuilder> partBuilderProvider, Provider<LanguageService> serviceProvider) {
        this.partBuilderProvider = partBuilderProvider;
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<SuccessActivity> create(Provider<IHomeGatewayBuilder> partBuilderProvider, Provider<LanguageService> serviceProvider) {
        return new SuccessActivityInjector(partBuilderProvider, serviceProvider);
    }

    @Override
    public void injectMembers(SuccessActivity instance) {
        injectBuilder(instance, partBuilderProvider.get());
        injectLanguageService(instance, serviceProvider.get());
    }

    public static void injectBuilder(SuccessActivity instance, IHomeGatewayBuilder partBuilder) {
        instance.mBuilder = partBuilder;
    }

    public static void injectLanguageService(SuccessActivity instance, LanguageService service) {
        instance.languageService = service;
    }
}
