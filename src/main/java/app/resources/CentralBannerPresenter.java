/*
 * Works like the other app-rating presenters and differs only in the widget name it returns,
 * "Central_Banner"; the constructor passes every dependency to the base class unchanged.
 */
package app.resources;

/**
 * Presenter of the centred app-rating banner.
 */
public class CentralBannerPresenter extends AppRatingPresenter {

    public CentralBannerPresenter(AppRatingWidget view, AppRatingNavigation navigation, LanguageService languageService,
            EligibilityChecker eligibilityChecker, AnalyticsTracker2 analytics) {
        super(view, navigation, languageService, eligibilityChecker, analytics);
    }

    @Override
    protected String getWidgetName() {
        return "Central_Banner";
    }
}
