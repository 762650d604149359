/*
 * Dagger factory that produces IHomeGatewayPreferences by pulling a Context, a SessionManager2 and
 * a Gson from their providers and passing them to HomeGatewayModule.provideHomeGatewayPreferences
 * on every get(). It keeps no instance itself, so any reuse depends on how the result is scoped
 * where the factory is used.
 */
package app.resources;

import android.content.Context;

import com.google.gson.Gson;
import com.meldalio.oneapp.hgwcore.data.IHomeGatewayPreferences;
import com.meldalio.oneapp.homegateway.di.HomeGatewayModule;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeGatewayPreferencesFactory implements Factory<IHomeGatewayPreferences> {
    private final HomeGatewayModule module;
    private final Provider<Context> contextProvider;
    private final Provider<SessionManager2> sessionManagerProvider;
    private final Provider<Gson> gsonProvider;

    private HomeGatewayPreferencesFactory(HomeGatewayModule homeGatewayModule, Provider<Context> provider, Provider<SessionManager2> provider2, Provider<Gson> provider3) {
        this.module = homeGatewayModule;
        this.contextProvider = provider;
        this.sessionManagerProvider = provider2;
        this.gsonProvider = provider3;
    }

    public static Factory<IHomeGatewayPreferences> create(HomeGatewayModule homeGatewayModule, Provider<Context> provider, Provider<SessionManager2> provider2, Provider<Gson> provider3) {
        return new HomeGatewayPreferencesFactory(homeGatewayModule, provider, provider2, provider3);
    }

    @Override
    public final IHomeGatewayPreferences get() {
        // Arguments are fetched left to right, context first and gson last; a provider that throws
        // stops the call before the module method runs.
        IHomeGatewayPreferences preferences = this.module.provideHomeGatewayPreferences(this.contextProvider.get(), this.sessionManagerProvider.get(), this.gsonProvider.get());
        if (preferences != null) {
            return preferences;
        }
        // A null from the module becomes an immediate NullPointerException here rather than
        // reaching whatever depends on the preferences.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
