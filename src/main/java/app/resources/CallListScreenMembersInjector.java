package app.resources;

import com.meldalio.oneapp.service.components.calllist.calllistscreen.CallListScreen;

import dagger.MembersInjector;

/**
 * Setters for the screen's injected dependencies; each writes its field directly, without checks.
 */
public final class CallListScreenMembersInjector implements MembersInjector<CallListScreen> {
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
