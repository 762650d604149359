package app.resources;

import com.meldalio.oneapp.core.utils.ContactService;
import com.meldalio.oneapp.helpandsupport.components.servicelisthost.ServiceListHostFragment;
import com.meldalio.oneapp.helpandsupportinterface.IHelpAndSupportBuilder;

import dagger.MembersInjector;

/**
 * Field setters for injection. Each one writes straight into a field of the fragment, so those
 * fields must stay reachable from this package.
 */
public final class ServiceListHostFragmentMembersInjector implements MembersInjector<ServiceListHostFragment> {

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
