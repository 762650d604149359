package app.resources;

import com.meldalio.oneapp.homegateway.components.safesurfing.managesafesurfing.ManageSafeSurfingActivity;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;

import dagger.MembersInjector;

public final class ManageSafeSurfingActivityInjector implements MembersInjector<ManageSafeSurfingActivity> {

    public static void injectBuilder(ManageSafeSurfingActivity instance, IHomeGatewayBuilder partBuilder) {
        instance.mBuilder = partBuilder;
    }

    /**
     * The CapabilityMapper is stored in the activity's mHgwDataManager field. The names differ,
     * but it is the same dependency slot.
     */
    public static void injectDataManager(ManageSafeSurfingActivity instance, CapabilityMapper dataManager) {
        instance.mHgwDataManager = dataManager;
    }
}
