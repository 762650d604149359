/*
 * Dagger members injector for UnpaidBillsWidget: it holds five Providers and, on injectMembers,
 * takes one value from each and writes it into the widget's mBuilder, mAnalyticsUtil,
 * mDateFormatUtil, mEnvironment and mLanguageService fields. Instances come from the static create
 * factory because the constructor is private, and each static inject method sets a single field
 * and can be called on its own.
 */
package app.resources;

import com.meldalio.oneapp.billing.components.unpaidbillswidget.UnpaidBillsWidget;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UnpaidBillsWidgetMembersInjector implements MembersInjector<UnpaidBillsWidget> {
    private final Provider<ComponentBuilder> builderProvider;

    private final Provider<AnalyticsTracker2> analyticsUtilProvider;

    private final Provider<DateFormatUtil> dateFormatUtilProvider;

    private final Provider<AppEnvironment> environmentProvider;

    private final Provider<LanguageService> languageServiceProvider;

    private UnpaidBillsWidgetMembersInjector(Provider<ComponentBuilder> builderProvider, Provider<AnalyticsTracker2> analyticsUtilProvider, Provider<DateFormatUtil> dateFormatUtilProvider, Provider<AppEnvironment> environmentProvider, Provider<LanguageService> languageServiceProvider) {
        this.builderProvider = builderProvider;
        this.analyticsUtilProvider = analyticsUtilProvider;
        this.dateFormatUtilProvider = dateFormatUtilProvider;
        this.environmentProvider = environmentProvider;
        this.languageServiceProvider = languageServiceProvider;
    }

    public static MembersInjector<UnpaidBillsWidget> create(Provider<ComponentBuilder> builderProvider, Provider<AnalyticsTracker2> analyticsUtilProvider, Provider<DateFormatUtil> dateFormatUtilProvider, Provider<AppEnvironment> environmentProvider, Provider<LanguageService> languageServiceProvider) {
        return new UnpaidBillsWidgetMembersInjector(builderProvider, analyticsUtilProvider, dateFormatUtilProvider, environmentProvider, languageServiceProvider);
    }

    /**
     * Calls get() on each provider once per injection, in the order builder, analytics, date
     * format, environment, language, so a provider that builds new objects yields a fresh one for
     * every widget injected.
     */
    @Override
    public void injectMembers(UnpaidBillsWidget instance) {
        injectBuilder(instance, builderProvider.get());
        injectAnalyticsUtil(instance, analyticsUtilProvider.get());
        injectDateFormatUtil(instance, dateFormatUtilProvider.get());
        injectEnvironment(instance, environmentProvider.get());
        injectLanguageService(instance, languageServiceProvider.get());
    }

    /**
     * Plain field assignment with no null check, so a null from a provider is stored as is.
     */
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
