package app.resources;

import com.meldalio.oneapp.payment.components.companyvatinvoice.CompanyVatInvoiceView;

import dagger.MembersInjector;

/**
 * Assigns the field directly, so mBuilder must not be private. Each call overwrites the previous
 * value.
 */
public final class CompanyVatInvoiceViewInjector implements MembersInjector<CompanyVatInvoiceView> {

    public static void injectBuilder(CompanyVatInvoiceView view, PaymentNavigator mBuilder) {
        view.mBuilder = mBuilder;
    }
}
