/*
 * Banner flavour of the app-rating presenter: it inherits the rate and dismiss handling and only
 * supplies "Banner" as the widget name, so its analytics events are "Banner_Rate" and
 * "Banner_Dismissed".
 */
package app.resources;

/**
 * Presenter of the app-rating banner.
 */
public class AppRatingBannerPresenter extends AppRatingPresenter {

    public AppRatingBannerPresenter(AppRatingWidget view, AppRatingNavigation navigation, LanguageService languageService,
            EligibilityChecker eligibilityChecker, AnalyticsTracker2 analytics) {
        super(view, navigation, languageService, eligibilityChecker, analytics);
    }

    @Override
    protected String getWidgetName() {
        return "Banner";
    }
}
