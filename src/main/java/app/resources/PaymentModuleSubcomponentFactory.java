/*
 * Dagger factory that gets a PaymentNavigator from PaymentModule.providePaymentNavigator, passing
 * in a PaymentConfig taken from its provider.
 */
package app.resources;

import com.meldalio.oneapp.payment.di.PaymentModule;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentModuleSubcomponentFactory implements Factory<PaymentNavigator> {

    private final PaymentModule module;

    private final Provider<PaymentConfig> configProvider;

    /**
     * The constructor is private, so instances come only from create.
     */
    private PaymentModuleSubcomponentFactory(final PaymentModule module, final Provider<PaymentConfig> config) {
        this.module = module;
        this.configProvider = config;
    }

    public static Factory<PaymentNavigator> create(final PaymentModule module, final Provider<PaymentConfig> config) {
        return new PaymentModuleSubcomponentFactory(module, config);
    }

    @Override
    public PaymentNavigator get() {
        // The config provider is asked again on each get, so every navigator is built from the
        // config that provider returns at that moment.
        final PaymentNavigator navigator = this.module.providePaymentNavigator(this.configProvider.get());
        // A null from the module method fails here with NullPointerException when the navigator is
        // provided, not later when it is used.
        if (navigator == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return navigator;
    }
}
