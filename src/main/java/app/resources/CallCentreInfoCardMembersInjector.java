/*
 * Dagger members injector that fills a CallCentreInfoCardWidget's service-builder field from a
 * provider, either through injectMembers or through the static setter.
 */
package app.resources;

import com.meldalio.oneapp.service.components.callcentreinfocard.CallCentreInfoCardWidget;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CallCentreInfoCardMembersInjector implements MembersInjector<CallCentreInfoCardWidget> {
    private final Provider<BenefitsServiceBuilder> benefitsServiceBuilderProvider;

    private CallCentreInfoCardMembersInjector(Provider<BenefitsServiceBuilder> benefitsServiceBuilderProvider) {
        this.benefitsServiceBuilderProvider = benefitsServiceBuilderProvider;
    }

    public static MembersInjector<CallCentreInfoCardWidget> create(Provider<BenefitsServiceBuilder> benefitsServiceBuilderProvider) {
        return new CallCentreInfoCardMembersInjector(benefitsServiceBuilderProvider);
    }

    @Override
    public void injectMembers(CallCentreInfoCardWidget instance) {
        // The provider is asked on every injection, so whether widgets share one builder depends
        // on how the provider is bound.
        injectMServiceBuilder(instance, benefitsServiceBuilderProvider.get());
    }

    /**
     * Public and static so component code can assign the field without an injector instance, which
     * means the widget's field must be accessible from this package.
     */
    public static void injectMServiceBuilder(CallCentreInfoCardWidget callCentreInfoCardWidget, BenefitsServiceBuilder benefitsServiceBuilder) {
        callCentreInfoCardWidget.mServiceBuilder = benefitsServiceBuilder;
    }
}
