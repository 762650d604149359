/*
 * Dagger module for the in-flight feature: it builds the landing factory from the values Dagger
 * supplies and exposes it again as InFlightFactory. It also provides the steering as InFlightView,
 * an eligibility check, storage, a permission checker, the API client factory and the work status.
 * No method carries a scope annotation, so Dagger calls them again for each request.
 */
package com.meldalio.oneapp.inflight.di;

import android.content.Context;

import app.resources.AccountSelection;
import app.resources.AnalyticsTracker;
import app.resources.AnalyticsTracker2;
import app.resources.AppEnvironment;
import app.resources.BenefitsServiceBuilder;
import app.resources.CmsDataManagerImpl;
import app.resources.ContextualHelpFactory;
import app.resources.ContextualHelpProvider;
import app.resources.ContextualHelpTracker;
import app.resources.EligibilityChecker;
import app.resources.InFlightApiClientFactory;
import app.resources.InFlightFactory;
import app.resources.InFlightLandingFactory;
import app.resources.InFlightSettingsSource;
import app.resources.InFlightStorage;
import app.resources.InFlightView;
import app.resources.InFlightWorkStatus;
import app.resources.LanguageService;
import app.resources.MenuIntentFactory;
import app.resources.PermissionChecker;
import app.resources.SessionManager2;
import app.resources.TokenProvider;
import com.meldalio.oneapp.cmsinterface.ICmsDataManager;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;
import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream;
import dagger.Lazy;
import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

/**
 * The in-flight bindings, reached through the checked-in InFlight*Factory classes.
 */
@Module
public class InFlightModule {

    @Provides
    public InFlightLandingFactory provideInFlightLandingFactory(AccountSelection accountSelection,
            IServiceModelStream serviceModelStream, LanguageService languageService,
            InFlightSettingsSource settingsSource, BenefitsServiceBuilder benefitsServiceBuilder,
            EligibilityChecker eligibilityChecker, PermissionChecker permissionChecker, InFlightView inFlightView,
            CmsDataManagerImpl cmsDataManager, TokenProvider tokenProvider, AnalyticsTracker analyticsTracker,
            Lazy<MenuIntentFactory> menuIntentFactory, AnalyticsTracker2 analyticsTracker2,
            ContextualHelpProvider contextualHelpProvider, ContextualHelpFactory contextualHelpFactory,
            ContextualHelpTracker contextualHelpTracker) {
        // The factory's constructor takes these values in this order; menuIntentFactory stays a
        // Lazy, so the menu intent factory is only built on its first get().
        return new InFlightLandingFactory(languageService, settingsSource, eligibilityChecker, permissionChecker,
                inFlightView, cmsDataManager, tokenProvider, analyticsTracker, menuIntentFactory, analyticsTracker2,
                contextualHelpProvider, contextualHelpFactory, contextualHelpTracker);
    }

    /**
     * The in-flight view is the steering that the application starts; the module hands it on.
     */
    @Provides
    public InFlightView provideInFlightView(Context context, AnalyticsTracker analyticsTracker,
            InFlightSettingsSource settingsSource, InFlightWorkStatus workStatus, PermissionChecker permissionChecker,
            Lazy<AnalyticsTracker2> analyticsTracker2, TokenProvider tokenProvider,
            IGlobalSettingsProvider globalSettingsProvider, ICmsDataManager cmsDataManager) {
        // The InFlightView binding is an InFlightSteering built from the context alone.
        return new app.resources.InFlightSteering(context);
    }

    /**
     * The in-flight prompt is due while the CMS enables in-flight Wi-Fi and the user has not put it off.
     */
    @Provides
    public EligibilityChecker provideEligibilityChecker(Lazy<InFlightApiClientFactory> apiClientFactory,
            ICmsDataManager cmsDataManager, InFlightStorage storage) {
        return new EligibilityChecker() {
            @Override
            public boolean shouldShow() {
                // Both values are read on every call, and the && skips the storage read when the
                // CMS has in-flight Wi-Fi turned off.
                return cmsDataManager.isInFlightEnabled() && !storage.isPostponed();
            }

            @Override
            public void postpone() {
                // Recorded in storage, whose isPostponed then governs shouldShow.
                storage.postpone();
            }
        };
    }

    @Provides
    public InFlightStorage provideInFlightStorage(Context context, SessionManager2 sessionManager) {
        return new InFlightStorage(context);
    }

    @Provides
    public PermissionChecker providePermissionChecker(Context context, SessionManager2 sessionManager) {
        return new PermissionChecker(context);
    }

    @Provides
    public InFlightApiClientFactory provideApiClientFactory(AppEnvironment environment, Retrofit.Builder apiCallback) {
        // Gets the environment and the shared Retrofit builder; the connectivity service later
        // takes its apiInterface.
        return new InFlightApiClientFactory(environment, apiCallback);
    }

    @Provides
    public InFlightFactory provideInFlightFactory(InFlightLandingFactory landingFactory) {
        // Requests for InFlightFactory get the landing factory, so ManageInFlightActivity's
        // mInFlightBuilder is an InFlightLandingFactory built by provideInFlightLandingFactory.
        return landingFactory;
    }

    @Provides
    public InFlightWorkStatus provideInFlightWorkStatus() {
        // A new instance for each request, built without arguments.
        return new InFlightWorkStatus();
    }
}
