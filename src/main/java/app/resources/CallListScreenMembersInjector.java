/*
 * Dagger members injector for CallListScreen that sets its service builder, language service and
 * Fabric utility from three providers. injectMembers fills all three fields, and each static
 * setter can also be called alone.
 */
package app.resources;

import com.meldalio.oneapp.service.components.calllist.calllistscreen.CallListScreen;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CallListScreenMembersInjector implements MembersInjector<CallListScreen> {
    private final Provider<BenefitsServiceBuilder> benefitsServiceBuilderProvider;

    private final Provider<LanguageService> languageServiceProvider;

    private final Provider<FabricUtil> fabricUtilProvider;

    private CallListScreenMembersInjector(Provider<BenefitsServiceBuilder> benefitsServiceBuilderProvider, Provider<LanguageService> languageServiceProvider, Provider<FabricUtil> fabricUtilProvider) {
        this.benefitsServiceBuilderProvider = benefitsServiceBuilderProvider;
        this.languageServiceProvider = languageServiceProvider;
        this.fabricUtilProvider = fabricUtilProvider;
    }

    public static MembersInjector<CallListScreen> create(Provider<BenefitsServiceBuilder> benefitsServiceBuilderProvider, Provider<LanguageService> languageServiceProvider, Provider<FabricUtil> fabricUtilProvider) {
        return new CallListScreenMembersInjector(benefitsServiceBuilderProvider, languageServiceProvider, fabricUtilProvider);
    }

    @Override
    public void injectMembers(CallListScreen instance) {
        // Each provider is asked once per injection, in the order service builder, language
        // service, Fabric utility. Whether instances are shared depends on each provider's
        // binding.
        injectMServiceBuilder(instance, benefitsServiceBuilderProvider.get());
        injectMLanguageService(instance, languageServiceProvider.get());
        injectMFabricUtil(instance, fabricUtilProvider.get());
    }

    /**
     * Public and static so component code can assign fields directly, which requires the screen's
     * fields to be accessible from this package.
     */
    public static void injectMServiceBuilder(CallListScreen callListScreen, BenefitsServiceBuilder benefitsServiceBuilder) {
        callListScreen.mServiceBuilder = benefitsServiceBuilder;
    }

    public static void injectMLanguageService(CallListScreen callListScreen, LanguageService languageService) {
        callListScreen.mLanguageService = languageService;
    }

    public static void injectMFabricUtil(CallListScreen callListScreen, FabricUtil fabricUtil) {
        callListScreen.mFabricUtil = fabricUtil;
    }
}
