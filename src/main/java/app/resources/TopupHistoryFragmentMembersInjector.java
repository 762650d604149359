package app.resources;

import com.meldalio.oneapp.service.components.balancedetails.topUpHistory.TopupHistoryFragment;

import dagger.MembersInjector;

/**
 * Each method assigns one dependency straight to a fragment field. Since the fragment lives in
 * another package, those fields must be public.
 */
public final class TopupHistoryFragmentMembersInjector implements MembersInjector<TopupHistoryFragment> {
    public static void injectServiceBuilder(TopupHistoryFragment instance, ServiceBuilder mServiceBuilder) {
        instance.mServiceBuilder = mServiceBuilder;
    }

    public static void injectLanguageService(TopupHistoryFragment instance, LanguageService mLanguageService) {
        instance.mLanguageService = mLanguageService;
    }

    public static void injectDateFormatUtil(TopupHistoryFragment instance, DateFormatUtil mDateFormatUtil) {
        instance.mDateFormatUtil = mDateFormatUtil;
    }
}
