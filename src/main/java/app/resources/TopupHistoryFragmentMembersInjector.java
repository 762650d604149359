/*
 * Dagger members injector for TopupHistoryFragment that fills three fields: a ServiceBuilder, a
 * LanguageService and a DateFormatUtil. create stores one provider per field; injectMembers pulls
 * a value from each and passes it to the matching static setter, which writes the fragment field
 * directly.
 */
package app.resources;

import com.meldalio.oneapp.service.components.balancedetails.topUpHistory.TopupHistoryFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TopupHistoryFragmentMembersInjector implements MembersInjector<TopupHistoryFragment> {
    private final Provider<ServiceBuilder> mServiceBuilderProvider;

    private final Provider<LanguageService> mLanguageServiceProvider;

    private final Provider<DateFormatUtil> mDateFormatUtilProvider;

    private TopupHistoryFragmentMembersInjector(Provider<ServiceBuilder> mServiceBuilderProvider, Provider<LanguageService> mLanguageServiceProvider, Provider<DateFormatUtil> mDateFormatUtilProvider) {
        this.mServiceBuilderProvider = mServiceBuilderProvider;
        this.mLanguageServiceProvider = mLanguageServiceProvider;
        this.mDateFormatUtilProvider = mDateFormatUtilProvider;
    }

    public static MembersInjector<TopupHistoryFragment> create(Provider<ServiceBuilder> mServiceBuilderProvider, Provider<LanguageService> mLanguageServiceProvider, Provider<DateFormatUtil> mDateFormatUtilProvider) {
        return new TopupHistoryFragmentMembersInjector(mServiceBuilderProvider, mLanguageServiceProvider, mDateFormatUtilProvider);
    }

    @Override
    public void injectMembers(TopupHistoryFragment instance) {
        // Fields are set in the order service builder, language service, date formatter; a
        // provider that throws stops the rest, leaving the later fields unset.
        injectServiceBuilder(instance, mServiceBuilderProvider.get());
        injectLanguageService(instance, mLanguageServiceProvider.get());
        injectDateFormatUtil(instance, mDateFormatUtilProvider.get());
    }

    /**
     * Like the other two setters it does no null check, so a null argument simply clears the
     * field.
     */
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
