package app.resources;

import com.meldalio.oneapp.helpandsupport.components.supportform.SupportFormFragment;

import dagger.MembersInjector;

/**
 * Field setters for injection. Each one assigns a fragment field directly, so those fields must
 * stay reachable from this package.
 */
public final class SupportFormFragmentMembersInjector implements MembersInjector<SupportFormFragment> {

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
