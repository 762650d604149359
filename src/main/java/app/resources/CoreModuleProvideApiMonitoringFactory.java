/*
 * Supplies IApiMonitoring by passing five dependencies to CoreModule.provideApiMonitoring on each
 * get: a Gson, an AppEnvironment, an ICloak, an IMqttConnection and a GsonRegistry. All five are
 * resolved eagerly before the module method runs, and a null result is turned into a
 * NullPointerException.
 */
package app.resources;

import com.google.gson.Gson;
import com.meldalio.oneapp.commons.mqtt.core.IMqttConnection;
import com.meldalio.oneapp.commons.mqtt.usage.monitoring.IApiMonitoring;
import com.meldalio.oneapp.commons.mqtt.utils.ICloak;
import com.meldalio.oneapp.core.di.CoreModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreModuleProvideApiMonitoringFactory implements Factory {
    /**
     * Field order differs from the constructor's; the constructor and get follow the module
     * method's argument order.
     */
    private final Provider<AppEnvironment> appEnvironmentProvider;
    private final Provider<IMqttConnection> mqttConnectionProvider;
    private final CoreModule module;
    private final Provider<Gson> gsonProvider;
    private final Provider<ICloak> cloakProvider;
    private final Provider<GsonRegistry> gsonRegistryProvider;

    private CoreModuleProvideApiMonitoringFactory(CoreModule coreModule, Provider<Gson> gsonProvider, Provider<AppEnvironment> appEnvironmentProvider, Provider<ICloak> cloakProvider, Provider<IMqttConnection> mqttConnectionProvider, Provider<GsonRegistry> gsonRegistryProvider) {
        this.module = coreModule;
        this.gsonProvider = gsonProvider;
        this.appEnvironmentProvider = appEnvironmentProvider;
        this.cloakProvider = cloakProvider;
        this.mqttConnectionProvider = mqttConnectionProvider;
        this.gsonRegistryProvider = gsonRegistryProvider;
    }

    /**
     * Each provider is stored unopened; nothing is built until get.
     */
    public static Factory<IApiMonitoring> createFactory(CoreModule coreModule, Provider<Gson> gsonProvider, Provider<AppEnvironment> appEnvironmentProvider, Provider<ICloak> cloakProvider, Provider<IMqttConnection> mqttConnectionProvider, Provider<GsonRegistry> gsonRegistryProvider) {
        return new CoreModuleProvideApiMonitoringFactory(coreModule, gsonProvider, appEnvironmentProvider, cloakProvider, mqttConnectionProvider, gsonRegistryProvider);
    }

    @Override
    public final Object get() {
        // Every provider is asked for a value before the call. A failure while building any one of
        // them, such as the IMqttConnection, is therefore thrown from this get before
        // provideApiMonitoring runs.
        IApiMonitoring monitoring = this.module.provideApiMonitoring(this.gsonProvider.get(), this.appEnvironmentProvider.get(), this.cloakProvider.get(), this.mqttConnectionProvider.get(), this.gsonRegistryProvider.get());
        // Rejects a null module result instead of passing it on.
        if (monitoring == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return monitoring;
    }
}
