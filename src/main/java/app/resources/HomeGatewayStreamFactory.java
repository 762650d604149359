/*
 * Dagger factory that hands out IHomeGatewayStream by calling
 * HomeGatewayModule.provideHomeGatewayStream, which takes no arguments, on every get().
 */
package app.resources;

import com.meldalio.oneapp.homegateway.di.HomeGatewayModule;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayStream;

import dagger.internal.Factory;

public final class HomeGatewayStreamFactory implements Factory<IHomeGatewayStream> {
    private final HomeGatewayModule module;

    private HomeGatewayStreamFactory(HomeGatewayModule homeGatewayModule) {
        this.module = homeGatewayModule;
    }

    public static Factory<IHomeGatewayStream> create(HomeGatewayModule homeGatewayModule) {
        return new HomeGatewayStreamFactory(homeGatewayModule);
    }

    @Override
    public final IHomeGatewayStream get() {
        // Nothing is cached here, and a null from the module ends in the NullPointerException
        // below.
        IHomeGatewayStream stream = this.module.provideHomeGatewayStream();
        if (stream != null) {
            return stream;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
