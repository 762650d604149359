/*
 * Dagger factory that, on each get, resolves a router from its provider and asks PaymentModule for
 * a PaymentCardsRepository, rejecting a null result.
 */
package app.resources;

import com.meldalio.oneapp.payment.di.PaymentModule;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentCardsProviderFactory implements Factory {
    private final PaymentModule module;
    private final Provider<PaymentRouter2> paymentRouterProvider;

    private PaymentCardsProviderFactory(PaymentModule paymentModule, Provider<PaymentRouter2> provider) {
        this.module = paymentModule;
        this.paymentRouterProvider = provider;
    }

    /**
     * The only way to build the factory, since the constructor is private; the raw Factory is
     * returned under its typed interface.
     */
    public static Factory<PaymentCardsRepository> create(PaymentModule paymentModule, Provider<PaymentRouter2> provider) {
        return new PaymentCardsProviderFactory(paymentModule, provider);
    }

    @Override
    public final Object get() {
        PaymentCardsRepository paymentCardsRepository = this.module.providePaymentCardsRepository(this.paymentRouterProvider.get());
        if (paymentCardsRepository != null) {
            return paymentCardsRepository;
        }
        // Enforces that the module method never yields null.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
