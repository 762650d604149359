package app.resources;

import com.meldalio.oneapp.billing.components.unpaidbillswidget.UnpaidBillsWidget;

import dagger.MembersInjector;

/**
 * Static setters that assign each dependency directly into the widget's field. Nothing is checked,
 * so a null argument is stored as it is.
 */
public final class UnpaidBillsWidgetMembersInjector implements MembersInjector<UnpaidBillsWidget> {
    public static void injectBuilder(UnpaidBillsWidget instance, ComponentBuilder builder) {
        instance.mBuilder = builder;
    }

    public static void injectAnalyticsUtil(UnpaidBillsWidget instance, AnalyticsTracker2 analyticsUtil) {
        instance.mAnalyticsUtil = analyticsUtil;
    }

    public static void injectDateFormatUtil(UnpaidBillsWidget instance, DateFormatUtil dateFormatUtil) {
        instance.mDateFormatUtil = dateFormatUtil;
    }

    public static void injectEnvironment(UnpaidBillsWidget instance, AppEnvironment environment) {
        instance.mEnvironment = environment;
    }

    public static void injectLanguageService(UnpaidBillsWidget instance, LanguageService languageService) {
        instance.mLanguageService = languageService;
    }
}
