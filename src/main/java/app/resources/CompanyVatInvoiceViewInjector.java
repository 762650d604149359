/*
 * Dagger members injector that sets a PaymentNavigator on a CompanyVatInvoiceView. Each
 * injectMembers call takes a fresh instance from the provider. The static injectBuilder lets other
 * code assign the field directly.
 */
package app.resources;

import com.meldalio.oneapp.payment.components.companyvatinvoice.CompanyVatInvoiceView;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Instances are built only through create, because the constructor is private.
 */
public final class CompanyVatInvoiceViewInjector implements MembersInjector<CompanyVatInvoiceView> {
    private final Provider<PaymentNavigator> mBuilderProvider;

    private CompanyVatInvoiceViewInjector(Provider<PaymentNavigator> mBuilderProvider) {
        this.mBuilderProvider = mBuilderProvider;
    }

    public static MembersInjector<CompanyVatInvoiceView> create(Provider<PaymentNavigator> mBuilderProvider) {
        return new CompanyVatInvoiceViewInjector(mBuilderProvider);
    }

    @Override
    public void injectMembers(CompanyVatInvoiceView instance) {
        // Each injectMembers call asks the provider again, so the provider's own scope decides
        // whether views share a navigator.
        injectBuilder(instance, mBuilderProvider.get());
    }

    public static void injectBuilder(CompanyVatInvoiceView view, PaymentNavigator mBuilder) {
        view.mBuilder = mBuilder;
    }
}
