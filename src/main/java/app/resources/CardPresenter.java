/*
 * Reuses the app-rating presenter unchanged, only naming its widget "Card"; every constructor
 * argument goes to the base class as given.
 */
package app.resources;

/**
 * Presenter of the app-rating card.
 */
public class CardPresenter extends AppRatingPresenter {

    public CardPresenter(AppRatingWidget view, AppRatingNavigation navigation, LanguageService languageService,
            EligibilityChecker eligibilityChecker, AnalyticsTracker2 analytics) {
        super(view, navigation, languageService, eligibilityChecker, analytics);
    }

    @Override
    protected String getWidgetName() {
        return "Card";
    }
}
