package app.resources;

import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

import dagger.MembersInjector;

/**
 * Each static setter writes one dependency straight into an activity field. Those fields must stay
 * writable from this package: accessible here and not final.
 */
public final class ManageServiceInjector implements MembersInjector<ManageServiceActivity> {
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

    /**
     * Each injector touches only its own field, so the order of injection calls does not matter
     * among these.
     */
    public static void injectCoreCipherTool(ManageServiceActivity activity, CoreCipherTool coreCipherTool) {
        activity.mCoreCipherTool = coreCipherTool;
    }
}
