/*
 * Wires the unpaid-bills widget from dependency providers. Each attachView call asks the providers
 * for instances, builds a new interactor, router and presenter, and gives the presenter to the
 * view. The object built first is held as the interactor and handed to UnpaidBillsPresenter2,
 * which acts as the presenter.
 */
package app.resources;

import com.meldalio.oneapp.billinginterface.cms.IBillingSettings;
import com.meldalio.oneapp.paymentinterface.cms.IPaymentSettings;

import javax.inject.Provider;

/**
 * The billing feature's builder: the presenter chain of the unpaid-bills widget (its presenter, the bills interactor and the router into the payment).
 */
public class ComponentBuilder {
    /**
     * Providers rather than instances, so each attachView gets what the graph supplies at that
     * time instead of objects fixed at construction.
     */
    private final Provider<BillingAccountRepository> billingAccountRepository;
    private final Provider<UnpaidBillRepository> unpaidBillRepository;
    private final Provider<BillMapper> billMapper;
    private final Provider<AccountSelection> accountSelection;
    private final Provider<IBillingSettings> billingSettings;
    private final Provider<IPaymentSettings> paymentSettings;
    private final Provider<AnalyticsTracker2> analyticsTracker;
    private final Provider<PaymentNavigator> paymentNavigator;

    public ComponentBuilder(Provider<BillingAccountRepository> billingAccountRepository, Provider<UnpaidBillRepository> unpaidBillRepository,
                            Provider<BillMapper> billMapper, Provider<AccountSelection> accountSelection,
                            Provider<IBillingSettings> billingSettings, Provider<IPaymentSettings> paymentSettings,
                            Provider<AnalyticsTracker2> analyticsTracker, Provider<PaymentNavigator> paymentNavigator) {
        this.billingAccountRepository = billingAccountRepository;
        this.unpaidBillRepository = unpaidBillRepository;
        this.billMapper = billMapper;
        this.accountSelection = accountSelection;
        this.billingSettings = billingSettings;
        this.paymentSettings = paymentSettings;
        this.analyticsTracker = analyticsTracker;
        this.paymentNavigator = paymentNavigator;
    }

    /**
     * Gives the unpaid-bills widget its presenter, interactor and router.
     */
    public void attachView(UnpaidBillsContract.WidgetView view) {
        // Built first because the presenter takes it as its interactor.
        UnpaidBillsPresenter interactor = new UnpaidBillsPresenter(billingAccountRepository.get(), billMapper.get(),
                unpaidBillRepository.get(), accountSelection.get());
        // The router takes the view's context, so the view must be able to give one when it is
        // attached; the event bus is the shared singleton instance.
        UnpaidBillsPresenter2 presenter = new UnpaidBillsPresenter2(view, interactor,
                new UnpaidBillsRouter(view.getViewContext(), paymentNavigator.get()), billingSettings.get(),
                EventBus.getInstance(), analyticsTracker.get(), paymentSettings.get());
        // The view gets its presenter only after the whole chain is built.
        view.setPresenter(presenter);
    }
}
