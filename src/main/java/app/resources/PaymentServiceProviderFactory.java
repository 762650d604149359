/*
 * Dagger factory that builds a PaymentService through PaymentModule, taking a Context,
 * SessionManager2, Gson and HashUtil from their providers each time get is called.
 */
package app.resources;

import android.content.Context;

import com.google.gson.Gson;
import com.meldalio.oneapp.payment.di.PaymentModule;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentServiceProviderFactory implements Factory {
    private final PaymentModule module;
    private final Provider<Context> contextProvider;
    private final Provider<SessionManager2> sessionManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<HashUtil> hashUtilProvider;

    private PaymentServiceProviderFactory(PaymentModule paymentModule, Provider<Context> provider, Provider<SessionManager2> provider2, Provider<Gson> provider3, Provider<HashUtil> provider4) {
        this.module = paymentModule;
        this.contextProvider = provider;
        this.sessionManagerProvider = provider2;
        this.gsonProvider = provider3;
        this.hashUtilProvider = provider4;
    }

    /**
     * The only way to construct the factory; the providers are stored, not resolved, so nothing is
     * fetched until get runs.
     */
    public static Factory<PaymentService> create(PaymentModule paymentModule, Provider<Context> provider, Provider<SessionManager2> provider2, Provider<Gson> provider3, Provider<HashUtil> provider4) {
        return new PaymentServiceProviderFactory(paymentModule, provider, provider2, provider3, provider4);
    }

    @Override
    public final Object get() {
        // Providers are resolved in argument order on every call; whether the same instances come
        // back depends on their scoping, not on this factory.
        PaymentService providePaymentService = this.module.providePaymentService(this.contextProvider.get(), this.sessionManagerProvider.get(), this.gsonProvider.get(), this.hashUtilProvider.get());
        if (providePaymentService != null) {
            return providePaymentService;
        }
        // Turns a null from the module into an immediate failure here instead of at a later point
        // of use.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
