/*
 * Dagger members injector for ManageServiceActivity: create stores five providers, and
 * injectMembers asks each provider for a value and writes it into the matching activity field. The
 * public static inject methods do the single-field writes and can also be called on their own to
 * set one field. Provider field names follow the activity's fields rather than the provided types,
 * so for example hashToolProvider supplies a HashUtil and coreCipherToolProvider an
 * AnalyticsConfig.
 */
package app.resources;

import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ManageServiceInjector implements MembersInjector<ManageServiceActivity> {
    private final Provider<DateFormatUtil> dateFormatUtilProvider;

    private final Provider<HashUtil> hashToolProvider;

    private final Provider<NameFormatter> phoneNumberToolProvider;

    private final Provider<ServiceBuilder> serviceBuilderProvider;

    private final Provider<AnalyticsConfig> coreCipherToolProvider;

    /**
     * Private, so instances come only from create.
     */
    private ManageServiceInjector(Provider<DateFormatUtil> dateFormatUtilProvider, Provider<HashUtil> hashToolProvider, Provider<NameFormatter> phoneNumberToolProvider, Provider<ServiceBuilder> serviceBuilderProvider, Provider<AnalyticsConfig> coreCipherToolProvider) {
        this.dateFormatUtilProvider = dateFormatUtilProvider;
        this.hashToolProvider = hashToolProvider;
        this.phoneNumberToolProvider = phoneNumberToolProvider;
        this.serviceBuilderProvider = serviceBuilderProvider;
        this.coreCipherToolProvider = coreCipherToolProvider;
    }

    public static MembersInjector<ManageServiceActivity> create(Provider<DateFormatUtil> dateFormatUtilProvider, Provider<HashUtil> hashToolProvider, Provider<NameFormatter> phoneNumberToolProvider, Provider<ServiceBuilder> serviceBuilderProvider, Provider<AnalyticsConfig> coreCipherToolProvider) {
        return new ManageServiceInjector(dateFormatUtilProvider, hashToolProvider, phoneNumberToolProvider, serviceBuilderProvider, coreCipherToolProvider);
    }

    /**
     * Each provider's get runs once per call, in the order listed, and the result is assigned
     * directly with no null check, so a provider returning null leaves that field null.
     */
    @Override
    public void injectMembers(ManageServiceActivity instance) {
        injectDateFormatUtil(instance, dateFormatUtilProvider.get());
        injectHashTool(instance, hashToolProvider.get());
        injectPhoneNumberTool(instance, phoneNumberToolProvider.get());
        injectServiceBuilder(instance, serviceBuilderProvider.get());
        injectCoreCipherTool(instance, coreCipherToolProvider.get());
    }

    /**
     * Plain assignment that overwrites any earlier value on the activity.
     */
    public static void injectDateFormatUtil(ManageServiceActivity activity, DateFormatUtil dateFormatUtil) {
        activity.mDateFormatUtil = dateFormatUtil;
    }

    public static void injectHashTool(ManageServiceActivity activity, HashUtil hashTool) {
        activity.mHashTool = hashTool;
    }

    public static void injectPhoneNumberTool(ManageServiceActivity activity, NameFormatter phoneNumberTool) {
        activity.mPhoneNumberTool = phoneNumberTool;
    }

    public static void injectServiceBuilder(ManageServiceActivity activity, ServiceBuilder serviceBuilder) {
        activity.mServiceBuilder = serviceBuilder;
    }

    public static void injectCoreCipherTool(ManageServiceActivity activity, AnalyticsConfig coreCipherTool) {
        activity.mCoreCipherTool = coreCipherTool;
    }
}
