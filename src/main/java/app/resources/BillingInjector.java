package app.resources;

import com.meldalio.oneapp.billing.components.billinghome.BillingHomeFragment;
import com.meldalio.oneapp.billing.components.unpaidbillswidget.UnpaidBillsWidget;

/**
 * Members injection for the billing screens and views; the installed component implements it.
 */
public interface BillingInjector {
    void inject(BillingHomeFragment fragment);

    void inject(UnpaidBillsWidget widget);
}
