/*
 * Dagger members injector for ManageSafeSurfingActivity. It sets the activity's builder, and its
 * mHgwDataManager field from a CapabilityMapper provider. create stores both providers. Each
 * injectMembers call takes one value from each provider, builder first, and assigns them through
 * static setters that can also be used alone.
 */
package app.resources;

import com.meldalio.oneapp.homegateway.components.safesurfing.managesafesurfing.ManageSafeSurfingActivity;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ManageSafeSurfingActivityInjector implements MembersInjector<ManageSafeSurfingActivity> {
    private final Provider<IHomeGatewayBuilder> partBuilderProvider;

    private final Provider<CapabilityMapper> dataManagerProvider;

    private ManageSafeSurfingActivityInjector(Provider<IHomeGatewayBuilder> partBuilderProvider, Provider<CapabilityMapper> dataManagerProvider) {
        this.partBuilderProvider = partBuilderProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static MembersInjector<ManageSafeSurfingActivity> create(Provider<IHomeGatewayBuilder> partBuilderProvider, Provider<CapabilityMapper> dataManagerProvider) {
        return new ManageSafeSurfingActivityInjector(partBuilderProvider, dataManagerProvider);
    }

    @Override
    public void injectMembers(ManageSafeSurfingActivity instance) {
        injectBuilder(instance, partBuilderProvider.get());
        injectDataManager(instance, dataManagerProvider.get());
    }

    public static void injectBuilder(ManageSafeSurfingActivity instance, IHomeGatewayBuilder partBuilder) {
        instance.mBuilder = partBuilder;
    }

    /**
     * mHgwDataManager receives a CapabilityMapper here, so the field's declared type has to accept
     * a CapabilityMapper for this to compile.
     */
    public static void injectDataManager(ManageSafeSurfingActivity instance, CapabilityMapper dataManager) {
        instance.mHgwDataManager = dataManager;
    }
}
