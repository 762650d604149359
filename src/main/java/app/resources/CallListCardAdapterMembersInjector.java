package app.resources;

import com.meldalio.oneapp.service.components.calllist.calllistscreen.calllistcard.CallListCardAdapter;

import dagger.MembersInjector;

public final class CallListCardAdapterMembersInjector implements MembersInjector<CallListCardAdapter> {
    /**
     * Assigns the service builder field directly, without a null check.
     */
    public static void injectMServiceBuilder(CallListCardAdapter callListCardAdapter, BenefitsServiceBuilder benefitsServiceBuilder) {
        callListCardAdapter.mServiceBuilder = benefitsServiceBuilder;
    }
}
