/*
 * Assembles MqttClient by calling CoreModule.provideMqttClient on each get. Five of its six
 * dependencies are passed as dagger.Lazy wrappers, so none is built until the client first asks
 * for it: API monitoring, MQTT settings, central logging settings, the connection factory and
 * Prefs. Only MqttTopics is resolved eagerly, and a null client is rejected.
 */
package app.resources;

import com.meldalio.oneapp.commons.mqtt.usage.monitoring.IApiMonitoring;
import com.meldalio.oneapp.core.data.cms.ICentralLoggingSettingsProvider;
import com.meldalio.oneapp.core.data.cms.IMqttSettingsProvider;
import com.meldalio.oneapp.core.di.CoreModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreModuleProvideMqttClientFactory implements Factory {
    /**
     * Kept as providers, not values, so that get can wrap them lazily instead of forcing
     * construction.
     */
    private final Provider<IApiMonitoring> apiMonitoringProvider;
    private final Provider<ICentralLoggingSettingsProvider> centralLoggingProvider;
    private final Provider<MqttTopics> mqttTopicsProvider;
    private final Provider<MqttConnectionFactory> mqttConnectionFactoryProvider;
    private final Provider<Prefs> prefsProvider;
    private final CoreModule module;
    private final Provider<IMqttSettingsProvider> mqttSettingsProvider;

    /**
     * Constructor order matches createFactory but not the field declarations; get passes the
     * dependencies in this same order.
     */
    private CoreModuleProvideMqttClientFactory(CoreModule coreModule, Provider<IApiMonitoring> apiMonitoringProvider, Provider<IMqttSettingsProvider> mqttSettingsProvider, Provider<ICentralLoggingSettingsProvider> centralLoggingProvider, Provider<MqttConnectionFactory> mqttConnectionFactoryProvider, Provider<Prefs> prefsProvider, Provider<MqttTopics> mqttTopicsProvider) {
        this.module = coreModule;
        this.apiMonitoringProvider = apiMonitoringProvider;
        this.mqttSettingsProvider = mqttSettingsProvider;
        this.centralLoggingProvider = centralLoggingProvider;
        this.mqttConnectionFactoryProvider = mqttConnectionFactoryProvider;
        this.prefsProvider = prefsProvider;
        this.mqttTopicsProvider = mqttTopicsProvider;
    }

    public static Factory<MqttClient> createFactory(CoreModule coreModule, Provider<IApiMonitoring> apiMonitoringProvider, Provider<IMqttSettingsProvider> mqttSettingsProvider, Provider<ICentralLoggingSettingsProvider> centralLoggingProvider, Provider<MqttConnectionFactory> mqttConnectionFactoryProvider, Provider<Prefs> prefsProvider, Provider<MqttTopics> mqttTopicsProvider) {
        return new CoreModuleProvideMqttClientFactory(coreModule, apiMonitoringProvider, mqttSettingsProvider, centralLoggingProvider, mqttConnectionFactoryProvider, prefsProvider, mqttTopicsProvider);
    }

    @Override
    public final Object get() {
        // DoubleCheck.lazy wraps each provider, so the first get on the wrapper calls the provider
        // and later gets return that cached value.
        MqttClient mqttClient = this.module.provideMqttClient(DoubleCheck.lazy(this.apiMonitoringProvider), DoubleCheck.lazy(this.mqttSettingsProvider), DoubleCheck.lazy(this.centralLoggingProvider), DoubleCheck.lazy(this.mqttConnectionFactoryProvider), DoubleCheck.lazy(this.prefsProvider), this.mqttTopicsProvider.get());
        // A null client becomes a NullPointerException here.
        if (mqttClient == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return mqttClient;
    }
}
