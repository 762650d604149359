package app.resources;

/**
 * Presenter of an app-rating card or banner: its rate button opens the rating screen, its dismiss
 * button puts the prompt off until it is due again.
 */
public abstract class AppRatingPresenter {
    static final String ANALYTICS_CATEGORY = "App rating";

    protected final AppRatingWidget view;
    protected final AppRatingNavigation navigation;
    protected final LanguageService languageService;
    protected final EligibilityChecker eligibilityChecker;
    protected final AnalyticsTracker2 analytics;

    protected AppRatingPresenter(AppRatingWidget view, AppRatingNavigation navigation, LanguageService languageService,
                                 EligibilityChecker eligibilityChecker, AnalyticsTracker2 analytics) {
        this.view = view;
        this.navigation = navigation;
        this.languageService = languageService;
        this.eligibilityChecker = eligibilityChecker;
        this.analytics = analytics;
    }

    /** Names the widget in the analytics events. */
    protected abstract String getWidgetName();

    public void onRate() {
        analytics.trackEvent(ANALYTICS_CATEGORY, getWidgetName() + "_Rate", AnalyticsEvent.create());
        view.hide();
        navigation.openAppRatingScreen();
    }

    public void onDismiss() {
        analytics.trackEvent(ANALYTICS_CATEGORY, getWidgetName() + "_Dismissed", AnalyticsEvent.create());
        eligibilityChecker.postpone();
        view.hide();
    }
}
