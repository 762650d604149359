/*
 * Dagger members injector for SupportFormFragment. create keeps four providers, and injectMembers
 * resolves each one and assigns the result to a fragment field through the matching static inject
 * method.
 */
package app.resources;

import com.meldalio.oneapp.helpandsupport.components.supportform.SupportFormFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SupportFormFragmentMembersInjector implements MembersInjector<SupportFormFragment> {
    private final Provider<HelpAndSupportBuilderImpl> builderProvider;

    private final Provider<NameFormatter> nameFormatterProvider;

    private final Provider<LanguageService> languageServiceProvider;

    private final Provider<DateFormatUtil> dateFormatUtilProvider;

    /**
     * Private, so create is the only way to build one; providers are stored unresolved and asked
     * again on every injectMembers call.
     */
    private SupportFormFragmentMembersInjector(Provider<HelpAndSupportBuilderImpl> builderProvider, Provider<NameFormatter> nameFormatterProvider, Provider<LanguageService> languageServiceProvider, Provider<DateFormatUtil> dateFormatUtilProvider) {
        this.builderProvider = builderProvider;
        this.nameFormatterProvider = nameFormatterProvider;
        this.languageServiceProvider = languageServiceProvider;
        this.dateFormatUtilProvider = dateFormatUtilProvider;
    }

    public static MembersInjector<SupportFormFragment> create(Provider<HelpAndSupportBuilderImpl> builderProvider, Provider<NameFormatter> nameFormatterProvider, Provider<LanguageService> languageServiceProvider, Provider<DateFormatUtil> dateFormatUtilProvider) {
        return new SupportFormFragmentMembersInjector(builderProvider, nameFormatterProvider, languageServiceProvider, dateFormatUtilProvider);
    }

    @Override
    public void injectMembers(SupportFormFragment instance) {
        // Providers are resolved one after another in this order; if one get() throws, the fields
        // after it stay unset.
        injectBuilder(instance, builderProvider.get());
        // The NameFormatter from nameFormatterProvider is written into mPhoneNumberTool by
        // injectPhoneNumberTool.
        injectPhoneNumberTool(instance, nameFormatterProvider.get());
        injectLanguageService(instance, languageServiceProvider.get());
        injectDateFormatUtil(instance, dateFormatUtilProvider.get());
    }

    /**
     * Each static setter writes a public field directly with no null check, so it can also be used
     * alone to set or replace one dependency.
     */
    public static void injectBuilder(SupportFormFragment instance, HelpAndSupportBuilderImpl builder) {
        instance.mBuilder = builder;
    }

    public static void injectPhoneNumberTool(SupportFormFragment instance, NameFormatter nameFormatter) {
        instance.mPhoneNumberTool = nameFormatter;
    }

    public static void injectLanguageService(SupportFormFragment instance, LanguageService languageService) {
        instance.mLanguageService = languageService;
    }

    public static void injectDateFormatUtil(SupportFormFragment instance, DateFormatUtil dateFormatUtil) {
        instance.mDateFormatUtil = dateFormatUtil;
    }
}
