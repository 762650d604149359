/*
 * Dagger factory that gets a BillMapper from PaymentModule.provideBillMapper, passing in a
 * presenter taken from its provider.
 */
package app.resources;

import com.meldalio.oneapp.payment.di.PaymentModule;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentModuleMethodsFactory implements Factory<BillMapper> {

    private final PaymentModule module;

    private final Provider<PaymentPresenter> presenterProvider;

    /**
     * The constructor is private, so instances come only from create.
     */
    private PaymentModuleMethodsFactory(final PaymentModule module, final Provider<PaymentPresenter> presenter) {
        this.module = module;
        this.presenterProvider = presenter;
    }

    public static Factory<BillMapper> create(final PaymentModule module, final Provider<PaymentPresenter> presenter) {
        return new PaymentModuleMethodsFactory(module, presenter);
    }

    @Override
    public BillMapper get() {
        // The presenter provider is asked again on each get. Each BillMapper therefore receives
        // whatever presenter that provider returns at that moment.
        final BillMapper billMapper = this.module.provideBillMapper(this.presenterProvider.get());
        // A null from the module method fails here with NullPointerException when the mapper is
        // provided, not later when it is used.
        if (billMapper == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return billMapper;
    }
}
