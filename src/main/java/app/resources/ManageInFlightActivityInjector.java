package app.resources;

import com.meldalio.oneapp.inflight.components.manageinflight.ManageInFlightActivity;

import dagger.MembersInjector;

/**
 * Each method sets only its own field, so the two can run in either order. Neither method checks
 * for null.
 */
public final class ManageInFlightActivityInjector implements MembersInjector<ManageInFlightActivity> {
    public static void injectInFlightBuilder(final ManageInFlightActivity instance,
                                             final InFlightFactory inFlightBuilder) {
        instance.mInFlightBuilder = inFlightBuilder;
    }

    public static void injectLanguageService(final ManageInFlightActivity instance,
                                             final LanguageService languageService) {
        instance.mLanguageService = languageService;
    }
}
