/*
 * Dagger members injector for TopupHistoryCardItemView that supplies a LanguageService and a
 * DateFormatUtil. Each injectMembers call draws one value from each provider and assigns the
 * view's fields through the static setters, which callers can also use on their own.
 */
package app.resources;

import com.meldalio.oneapp.service.components.balancedetails.topUpHistory.cardListItem.TopupHistoryCardItemView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TopupHistoryCardItemViewMembersInjector implements MembersInjector<TopupHistoryCardItemView> {
    private final Provider<LanguageService> mLanguageServiceProvider;

    private final Provider<DateFormatUtil> mDateFormatUtilProvider;

    private TopupHistoryCardItemViewMembersInjector(Provider<LanguageService> mLanguageServiceProvider, Provider<DateFormatUtil> mDateFormatUtilProvider) {
        this.mLanguageServiceProvider = mLanguageServiceProvider;
        this.mDateFormatUtilProvider = mDateFormatUtilProvider;
    }

    public static MembersInjector<TopupHistoryCardItemView> create(Provider<LanguageService> mLanguageServiceProvider, Provider<DateFormatUtil> mDateFormatUtilProvider) {
        return new TopupHistoryCardItemViewMembersInjector(mLanguageServiceProvider, mDateFormatUtilProvider);
    }

    @Override
    public void injectMembers(TopupHistoryCardItemView instance) {
        // The language service is set before the date formatter; each setter only assigns its own
        // field, so neither depends on the other being present.
        injectLanguageService(instance, mLanguageServiceProvider.get());
        injectDateFormatUtil(instance, mDateFormatUtilProvider.get());
    }

    public static void injectLanguageService(TopupHistoryCardItemView instance, LanguageService mLanguageService) {
        instance.mLanguageService = mLanguageService;
    }

    /**
     * Plain assignment with no null check; passing null clears the field.
     */
    public static void injectDateFormatUtil(TopupHistoryCardItemView instance, DateFormatUtil mDateFormatUtil) {
        instance.mDateFormatUtil = mDateFormatUtil;
    }
}
