/*
 * Dagger factory that gets a PaymentRouter2 from PaymentModule.providePaymentRouter. It hands the
 * module a Lazy over the presenter provider instead of a presenter.
 */
package app.resources;

import com.meldalio.oneapp.payment.di.PaymentModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterDependencyFactory implements Factory<PaymentRouter2> {

    private final PaymentModule module;

    /**
     * This provider is stored unresolved. Each get wraps it in a new DoubleCheck Lazy, which calls
     * it at most once and caches the presenter for that router only.
     */
    private final Provider<PaymentPresenter> presenterProvider;

    private PresenterDependencyFactory(final PaymentModule module, final Provider<PaymentPresenter> presenter) {
        this.module = module;
        this.presenterProvider = presenter;
    }

    public static Factory<PaymentRouter2> create(final PaymentModule module, final Provider<PaymentPresenter> presenter) {
        return new PresenterDependencyFactory(module, presenter);
    }

    @Override
    public PaymentRouter2 get() {
        // The presenter provider is handed over through DoubleCheck.lazy without calling get(), so
        // this factory creates no presenter itself.
        final PaymentRouter2 router = this.module.providePaymentRouter(DoubleCheck.lazy(this.presenterProvider));
        // A null from the module method fails here with NullPointerException when the router is
        // provided, not later when it is used.
        if (router == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return router;
    }
}
