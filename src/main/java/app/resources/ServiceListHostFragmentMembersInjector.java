/*
 * Dagger members injector for ServiceListHostFragment. create stores three providers, and
 * injectMembers takes one value from each and writes it into the matching fragment field. The
 * static inject methods can also be called on their own to set a single field.
 */
package app.resources;

import com.meldalio.oneapp.core.utils.ContactService;
import com.meldalio.oneapp.helpandsupport.components.servicelisthost.ServiceListHostFragment;
import com.meldalio.oneapp.helpandsupportinterface.IHelpAndSupportBuilder;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ServiceListHostFragmentMembersInjector implements MembersInjector<ServiceListHostFragment> {
    private final Provider<IHelpAndSupportBuilder> helpAndSupportBuilderProvider;

    private final Provider<ContactService> contactServiceProvider;

    private final Provider<NameFormatter> phoneNumberToolProvider;

    /**
     * Private, so instances come only from create; the providers are stored unresolved, so each
     * injection asks them again.
     */
    private ServiceListHostFragmentMembersInjector(Provider<IHelpAndSupportBuilder> helpAndSupportBuilderProvider, Provider<ContactService> contactServiceProvider, Provider<NameFormatter> phoneNumberToolProvider) {
        this.helpAndSupportBuilderProvider = helpAndSupportBuilderProvider;
        this.contactServiceProvider = contactServiceProvider;
        this.phoneNumberToolProvider = phoneNumberToolProvider;
    }

    public static MembersInjector<ServiceListHostFragment> create(Provider<IHelpAndSupportBuilder> helpAndSupportBuilderProvider, Provider<ContactService> contactServiceProvider, Provider<NameFormatter> phoneNumberToolProvider) {
        return new ServiceListHostFragmentMembersInjector(helpAndSupportBuilderProvider, contactServiceProvider, phoneNumberToolProvider);
    }

    @Override
    public void injectMembers(ServiceListHostFragment instance) {
        // Each get() runs at injection time in this order, so if one provider throws, the fields
        // after it stay unset.
        injectHelpAndSupportBuilder(instance, helpAndSupportBuilderProvider.get());
        injectContactService(instance, contactServiceProvider.get());
        injectPhoneNumberTool(instance, phoneNumberToolProvider.get());
    }

    /**
     * Assigns the public field directly with no null check, so whatever the provider returned,
     * null included, ends up in the fragment.
     */
    public static void injectHelpAndSupportBuilder(ServiceListHostFragment instance, IHelpAndSupportBuilder helpAndSupportBuilder) {
        instance.mHelpAndSupportBuilder = helpAndSupportBuilder;
    }

    public static void injectContactService(ServiceListHostFragment instance, ContactService contactService) {
        instance.mContactService = contactService;
    }

    public static void injectPhoneNumberTool(ServiceListHostFragment instance, NameFormatter phoneNumberTool) {
        instance.mPhoneNumberTool = phoneNumberTool;
    }
}
