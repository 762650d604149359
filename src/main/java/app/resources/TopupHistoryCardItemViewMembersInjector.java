package app.resources;

import com.meldalio.oneapp.service.components.balancedetails.topUpHistory.cardListItem.TopupHistoryCardItemView;

import dagger.MembersInjector;

/**
 * Assigns language and date-format dependencies straight to card item view fields. Those fields
 * must be public.
 */
public final class TopupHistoryCardItemViewMembersInjector implements MembersInjector<TopupHistoryCardItemView> {
    public static void injectLanguageService(TopupHistoryCardItemView instance, LanguageService mLanguageService) {
        instance.mLanguageService = mLanguageService;
    }

    public static void injectDateFormatUtil(TopupHistoryCardItemView instance, DateFormatUtil mDateFormatUtil) {
        instance.mDateFormatUtil = mDateFormatUtil;
    }
}
