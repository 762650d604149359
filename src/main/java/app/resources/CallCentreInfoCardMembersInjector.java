package app.resources;

import com.meldalio.oneapp.service.components.callcentreinfocard.CallCentreInfoCardWidget;

import dagger.MembersInjector;

public final class CallCentreInfoCardMembersInjector implements MembersInjector<CallCentreInfoCardWidget> {
    /**
     * Assigns the service builder field directly, without a null check.
     */
    public static void injectMServiceBuilder(CallCentreInfoCardWidget callCentreInfoCardWidget, BenefitsServiceBuilder benefitsServiceBuilder) {
        callCentreInfoCardWidget.mServiceBuilder = benefitsServiceBuilder;
    }
}
