/*
 * Presents the unpaid-bills widget in two modes, a list of unpaid bills through showUnpaidBills or
 * a list of billing accounts through showAccountInfo. Each mode stores its list, takes the
 * currency unit from the first entry, pushes items to mView and recomputes the total line; bill
 * lists of one to ten entries and any non-empty account list also get a FormValidator whose true
 * emissions reach PaymentStartConsumer or PaymentAccountsStartConsumer, which call back into the
 * BillsPresenter held in mInteractor. Totals are opened through mRouter. loadState plus
 * eventBus.notifyChanged report progress, and eventBus registration follows onStart/onStop and
 * fragment shown/hidden.
 */
package app.resources;

import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo;
import com.meldalio.oneapp.billing.data.entity.UnpaidBill;
import com.meldalio.oneapp.billing.data.entity.bill.Bill;
import com.meldalio.oneapp.billing.data.entity.bill.SelectAllBills;
import com.meldalio.oneapp.billinginterface.cms.IBillingSettings;
import com.meldalio.oneapp.core.api.exception.RetrofitException;
import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.paymentinterface.cms.IPaymentSettings;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.schedulers.Schedulers;

import org.joda.time.DateTime;

public final class UnpaidBillsPresenter2 extends BasePresenter<UnpaidBillsContract.WidgetView, UnpaidBillsContract.BillsTotalView, UnpaidBillsContract.BillsPresenter> implements UnpaidBillsContract.BillsView, UnpaidBillsContract.WidgetPresenter {

    /**
     * Set only by showAccountInfo from the BillingAccountInfo it receives.
     */
    protected List<BillingAccountInfo.BillingAccountData> billingAccounts;

    /**
     * Taken from the amount due of the first bill or first account; used to format every total, so
     * totals shown before either list arrives format with a null unit.
     */
    protected String currencyUnit;
    protected IBillingSettings billingSettings;
    protected EventBus eventBus;
    protected AnalyticsTracker2 analyticsUtil;
    protected IPaymentSettings paymentSettings;
    /**
     * Starts as LOADING; showUnpaidBills, showAccountInfo, showTimeoutError and showGenericError
     * set DONE, showLoading sets LOADING, and each change is followed by eventBus.notifyChanged.
     */
    protected UnpaidBillsPresenter.LoadState loadState = UnpaidBillsPresenter.LoadState.LOADING;
    /**
     * The last list given to showUnpaidBills; showAccountSelection and UnpaidBillSelectAllListener
     * read it, so they need that call to have happened first.
     */
    protected List<UnpaidBill> unpaidBills;

    public UnpaidBillsPresenter2 (UnpaidBillsContract.WidgetView view, UnpaidBillsContract.BillsPresenter presenter, UnpaidBillsContract.BillsTotalView router, IBillingSettings billingSettings, EventBus eventBus, AnalyticsTracker2 analyticsTracker, IPaymentSettings paymentSettings) {
        super(view, router, presenter);

        this.billingSettings = billingSettings;
        this.eventBus = eventBus;
        this.analyticsUtil = analyticsTracker;
        this.paymentSettings = paymentSettings;
    }

    @Override
    public UnpaidBillsPresenter.LoadState getLoadState() {
        return this.loadState;
    }

    /**
     * Calls refresh(true), while hideLoading calls the no-argument refresh().
     */
    @Override
    public void reload() {
        ((UnpaidBillsContract.BillsPresenter) this.mInteractor).refresh(true);
    }

    @Override
    public void onCreate() {
        ((UnpaidBillsContract.BillsPresenter) this.mInteractor).init();
    }

    /**
     * Registration comes after super.onStart and onStop unregisters before super.onStop, so the
     * bus is attached only between the two base calls.
     */
    @Override
    public void onStart() {
        super.onStart();
        this.eventBus.register(this);
    }

    @Override
    public void onStop() {
        this.eventBus.unregister(this);
        super.onStop();
    }

    /**
     * Same registration as onStart, paired with onFragmentHidden for fragments that are shown and
     * hidden without a stop.
     */
    @Override
    public void onFragmentShown() {
        this.eventBus.register(this);
    }

    @Override
    public void onFragmentHidden() {
        this.eventBus.unregister(this);
    }

    /**
     * Picks one of three paths by list size: empty shows the spinner, eleven or more shows only
     * the earliest due date and total, and one to ten builds the selectable form; all paths then
     * run the select-all check and mark loading DONE.
     */
    @Override
    public void showUnpaidBills(final List<UnpaidBill> bills) {
        this.unpaidBills = bills;
        // The empty path sets no currency unit and no form, but still reaches the select-all check
        // and DONE below.
        if (this.unpaidBills.isEmpty()) {
            this.mView.showSpinner();
        } else {
            int size = this.unpaidBills.size();

            // With eleven or more bills no form, select-all line or bill items are set on the
            // view; only the date and total change.
            if (size >= 11) {
                trackPaymentCartOpened(bills);

                // Earliest payment due date among all bills
                DateTime earliestDueDate = new DateTime(2099, 12, 31, 23, 59);
                // Starts from the fixed DateTime above, so any bill due earlier replaces it; if
                // none is earlier, that fixed value is what setDate receives.
                for (Bill bill : bills) {
                    DateTime dueDate = new DateTime(bill.getPaymentDueDate());
                    if (dueDate.isBefore(earliestDueDate)) {
                        earliestDueDate = dueDate;
                    }
                }
                this.mView.setDate(earliestDueDate);
                // get(0) is reached only when the list is non-empty.
                this.currencyUnit = ((UnpaidBill)this.unpaidBills.get(0)).getAmountDue().getUnit();
                updateTotalForUnpaidBills(this.unpaidBills);
            } else {
                // One to ten bills; the selectable list with a form is built here.
                trackPaymentCartOpened(bills);

                this.currencyUnit = this.unpaidBills.get(0).getAmountDue().getUnit();

                UnpaidBillsContract.WidgetView widgetView = this.mView;
                // Example: five bills with billing payment enabled gives true; four bills, or
                // payment disabled, gives false.
                boolean isBillingPaymentMethodEnabled = this.unpaidBills.size() > 4 && !this.paymentSettings.getBillingPaymentMethods().isBillingPaymentMethodDisabled();
                widgetView.setSelectAllLineVisibility(isBillingPaymentMethodEnabled);

                UnpaidBillsContract.WidgetView widgetView2 = this.mView;
                widgetView2.setVisible(!this.paymentSettings.getBillingPaymentMethods().isBillingPaymentMethodDisabled());

                ((UnpaidBillsContract.WidgetView) this.mView).setBills(this.unpaidBills);
                // The total is computed from the bills the view now holds, not from the argument.
                updateTotalForUnpaidBills((List)((UnpaidBillsContract.WidgetView) this.mView).getBills().getValue());

                // The form watches the view's bill items and its select-all state; it replaces any
                // form built earlier.
                this.mForm = FormValidator.create().forItems(((UnpaidBillsContract.WidgetView) this.mView).getBills()).withSelectAll(this.mView.getSelectAllState());
                this.mForm
                        .addListener(new UnpaidBillSelectAllListener(this));

                // Starts the payment of the selected bills whenever the form emits true
                ObjectHelper.requireNonNull(SelectAllEnabledPredicate.INSTANCE, "predicate is null");
                // The filter passes only true values, mirroring RxJava's filter() including its
                // null check on the predicate; ON_ERROR_MISSING sends any stream error to
                // RxJavaPlugins.onError.
                RxJavaPlugins.onAssembly(new ObservableFilter<>(Objects.requireNonNull(this.mForm.observable()), SelectAllEnabledPredicate.INSTANCE)).subscribe(new PaymentStartConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                // start() runs after the listener and subscription are attached, so both are in
                // place when the form begins.
                this.mForm.start();
            }
        }

        // Runs after every branch: when the view's presenter is a SelectAllBills reporting all
        // selected, the checkbox is ticked, the total recomputed from the view's bills, and then
        // the bills cleared.
        if (this.mView.getPresenter() != null && (this.mView.getPresenter() instanceof SelectAllBills) &&
                ((SelectAllBills) this.mView.getPresenter()).isAllSelected()
        ) {
            this.mView.setSelectAllChecked(true);
            updateTotalForUnpaidBills((List)((UnpaidBillsContract.WidgetView) this.mView).getBills().getValue());
            this.mView.clearBills();
        }

        this.loadState = UnpaidBillsPresenter.LoadState.DONE;
        this.eventBus.notifyChanged();
    }

    /**
     * Forwards to the router, which opens a screen for the selected bills and sum.
     */
    @Override
    public void showSelectedBillsTotal(List<? extends BillItem> selectedBills, Money totalSum) {
        ((UnpaidBillsContract.BillsTotalView) this.mRouter).showSelectedBillsTotal(selectedBills, totalSum);
    }

    /**
     * Forwards to the router, which opens the options screen for all payable items.
     */
    @Override
    public void showAllBillsTotal(final List<? extends PayableItem> unpaidBills, final Money totalSum) {
        ((UnpaidBillsContract.BillsTotalView) this.mRouter).showAllBillsTotal(unpaidBills, totalSum);
    }

    /**
     * Toggles the view's loading indicator and recomputes the total from the view's bills;
     * loadState is left unchanged.
     */
    @Override
    public void setRefreshing(boolean enabled) {
        this.mView.setLoading(enabled);
        updateTotalForUnpaidBills((List)((UnpaidBillsContract.WidgetView) this.mView).getBills().getValue());
    }

    /**
     * Logs the error and resets the form; unlike the other error paths it leaves loadState
     * unchanged and sends no notification.
     */
    @Override
    public void showError(final Throwable e) {
        Logger.log(e);
        this.mForm.reset();
    }

    /**
     * Offers retry and marks loading DONE so listeners of the bus see the change.
     */
    @Override
    public void showTimeoutError() {
        this.mView.showRetry();
        this.loadState = UnpaidBillsPresenter.LoadState.DONE;
        this.eventBus.notifyChanged();
    }

    /**
     * Account counterpart of showUnpaidBills with no size split: any non-empty list builds the
     * form, and the select-all line depends only on the billing payment setting.
     */
    @Override
    public void showAccountInfo(BillingAccountInfo billingAccountInfo) {
        this.billingAccounts = billingAccountInfo.getBillingAccounts();

        if (this.billingAccounts.isEmpty()) {
            this.mView.showSpinner();
        } else {
            // Safe to read index 0 because the empty case was handled above.
            this.currencyUnit = ((BillingAccountInfo.BillingAccountData) this.billingAccounts.get(0)).getAmountDue().getUnit();

            UnpaidBillsContract.WidgetView widgetView = this.mView;
            boolean isBillingPaymentMethodEnabled = !this.paymentSettings.getBillingPaymentMethods().isBillingPaymentMethodDisabled();
            widgetView.setSelectAllLineVisibility(isBillingPaymentMethodEnabled);

            UnpaidBillsContract.WidgetView widgetView2 = this.mView;
            widgetView2.setVisible(!this.paymentSettings.getBillingPaymentMethods().isBillingPaymentMethodDisabled());

            ((UnpaidBillsContract.WidgetView) this.mView).setAccounts(this.billingAccounts);
            // Account totals sum every account; no unpayable filtering applies here.
            updateTotalForBillingAccounts((List)((UnpaidBillsContract.WidgetView) this.mView).getAccounts().getValue());

            this.mForm = FormValidator.create().forItems(((UnpaidBillsContract.WidgetView) this.mView).getAccounts()).withSelectAll(this.mView.getSelectAllState());

            this.mForm
                    .addListener(new BillingAccountSelectAllListener(this));
            // Starts the payment of the selected accounts whenever the form emits true
            ObjectHelper.requireNonNull(AllBillsSelectedPredicate.INSTANCE, "predicate is null");
            // Only true form emissions reach PaymentAccountsStartConsumer; errors go to
            // RxJavaPlugins.onError through ON_ERROR_MISSING.
            RxJavaPlugins.onAssembly(new ObservableFilter<>(Objects.requireNonNull(this.mForm.observable()), AllBillsSelectedPredicate.INSTANCE)).subscribe(new PaymentAccountsStartConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            this.mForm.start();
        }

        if (this.mView.getPresenter() != null && (this.mView.getPresenter() instanceof SelectAllBills) && ((SelectAllBills) this.mView.getPresenter()).isAllSelected()) {
            // When all are selected, this path checks select-all, as the bills path does.
            this.mView.setSelectAllChecked(true);
            updateTotalForBillingAccounts((List)((UnpaidBillsContract.WidgetView) this.mView).getAccounts().getValue());
            this.mView.clearBills();
        }

        // Reached for empty and non-empty account lists alike.
        this.loadState = UnpaidBillsPresenter.LoadState.DONE;
        this.eventBus.notifyChanged();
    }

    /**
     * Recomputes the total from the view's bills, while hideEmptyState below recomputes it from
     * the view's accounts.
     */
    @Override
    public void showEmptyState() {
        updateTotalForUnpaidBills((List)((UnpaidBillsContract.WidgetView) this.mView).getBills().getValue());
    }

    @Override
    public void hideEmptyState() {
        updateTotalForBillingAccounts((List)((UnpaidBillsContract.WidgetView) this.mView).getAccounts().getValue());
    }

    /**
     * Hides the total line and marks loading DONE, like the timeout path but without offering
     * retry.
     */
    @Override
    public void showGenericError() {
        this.mView.hideTotal();
        this.loadState = UnpaidBillsPresenter.LoadState.DONE;
        this.eventBus.notifyChanged();
    }

    /**
     * Returns null when the throwable is not a RetrofitException or carries no error, an empty
     * string when the error message is null or empty, and the message otherwise; e.g. a message of
     * "x" gives "x", a null message gives "".
     */
    @Override
    public String getErrorMessage(Throwable throwable) {
        if (!(throwable instanceof RetrofitException)) {
            return null;
        }

        RetrofitException retrofitException = (RetrofitException) throwable;

        if (retrofitException.error == null) {
            return null;
        }

        String message = retrofitException.error.getMessage();
        // The 1/0 expression is just a boolean test: null or empty message gives "", anything else
        // returns the message.
        return ((message == null || message.isEmpty()) ? 1 : 0) != 0 ? "" : retrofitException.error.getMessage();
    }

    /**
     * initialize() is called before create on every call; the stream is created with the view
     * context and Schedulers.io().
     */
    @Override
    public ConsentStream<Money> totalAmountStream() {
        DetailsViewFactory.initialize();
        return DetailsViewFactory.create(this.mView.getViewContext(), null, Schedulers.io(), null);
    }

    @Override
    public boolean isAccountSelectionEnabled() {
        // Reads the balance-centric flag from billing settings, independent of any loaded data.
        return this.billingSettings.isEnableBalanceCentricView();
    }

    /**
     * Passes to the interactor only bills whose isBillUnpayable is false; three bills with one
     * unpayable pass two, despite the local list's name.
     */
    @Override
    public void showAccountSelection() {
        List<UnpaidBill> unpayableUnpaidBills = new ArrayList<>();

        for (UnpaidBill unpaidBill : this.unpaidBills) {
            if (!unpaidBill.isBillUnpayable()) {
                unpayableUnpaidBills.add(unpaidBill);
            }
        }

        ((UnpaidBillsContract.BillsPresenter) this.mInteractor).showUnpaidBills(unpayableUnpaidBills);
    }

    @Override
    public void clearSelection() {
        // Opens the URL from billing settings through the router; the selection itself is not
        // touched.
        this.mRouter.openUrl(this.billingSettings.getShowMoreThan10UnpaidBillsB2C());
    }

    @Override
    public boolean isSelectAllChecked() {
        // Depends only on the payment settings, not on the checkbox in the view.
        return !this.paymentSettings.getBillingPaymentMethods().isBillingPaymentMethodDisabled();
    }

    /**
     * Hides select-all, sets LOADING and notifies the bus.
     */
    @Override
    public void showLoading() {
        this.mView.hideSelectAll();
        this.loadState = UnpaidBillsPresenter.LoadState.LOADING;
        this.eventBus.notifyChanged();
    }

    @Override
    public void hideLoading() {
        ((UnpaidBillsContract.BillsPresenter) this.mInteractor).refresh();
    }

    /**
     * Ticks or clears the view checkbox and recomputes the total from the view's accounts.
     */
    @Override
    public void setSelectAllChecked(boolean isChecked) {
        this.mView.setSelectAllChecked(isChecked);
        updateTotalForBillingAccounts((List)((UnpaidBillsContract.WidgetView) this.mView).getAccounts().getValue());
    }

    /**
     * Line visibility follows the whole list, but the sum skips unpayable bills; bills of 10.0 and
     * an unpayable 5.5 show the line with 10.0 in currencyUnit.
     */
    private void updateTotalForUnpaidBills(List<UnpaidBill> selectedUnpaidBills) {
        this.mView.setTotalAmountLineVisibility(!selectedUnpaidBills.isEmpty());

        List<UnpaidBill> filteredUnpaidBills = new ArrayList<>();
        for (UnpaidBill unpaidBill : selectedUnpaidBills) {
            if (!unpaidBill.isBillUnpayable()) {
                filteredUnpaidBills.add(unpaidBill);
            }
        }

        double selectedUnpaidBillsAmount = sumUnpaidBillsAmount(filteredUnpaidBills);
        // A zero sum sets a null text, so a list of only unpayable bills shows the line with no
        // amount.
        this.mView.setTotalAmount((selectedUnpaidBillsAmount == 0.0d ? (String) null : AmountFormatter.format(Double.valueOf(selectedUnpaidBillsAmount), this.currencyUnit).toString()));
    }

    /**
     * Same zero-to-null rule as the bill version, but every account counts toward the sum.
     */
    private void updateTotalForBillingAccounts(List<BillingAccountInfo.BillingAccountData> selectedBillingAccounts) {
        this.mView.setTotalAmountLineVisibility(!selectedBillingAccounts.isEmpty());

        double selectedBillingAccountsAmount = sumBillingAccountsAmount(selectedBillingAccounts);
        this.mView.setTotalAmount((selectedBillingAccountsAmount == 0.0d ? (String) null : AmountFormatter.format(Double.valueOf(selectedBillingAccountsAmount), this.currencyUnit).toString()));
    }

    /**
     * Adds getValue().doubleValue() of each amount due as a double; an empty list gives 0.0.
     */
    private static double sumBillingAccountsAmount(List<BillingAccountInfo.BillingAccountData> billingAccounts) {
        double sum = 0.0;

        for (BillingAccountInfo.BillingAccountData billingAccount : billingAccounts) {
            sum += billingAccount.getAmountDue().getValue().doubleValue();
        }

        return sum;
    }

    /**
     * Same summation over bills; callers decide whether unpayable bills are included.
     */
    private static double sumUnpaidBillsAmount(List<UnpaidBill> unpaidBills) {
        double sum = 0.0;

        for (UnpaidBill unpaidBill : unpaidBills) {
            sum += unpaidBill.getAmountDue().getValue().doubleValue();
        }

        return sum;
    }

    /**
     * Joins bill ids with commas; ids 7 and 9 give "7,9" and an empty list gives "".
     */
    private static String joinBillIds(List<UnpaidBill> unpaidBills) {
        StringBuilder builder = new StringBuilder();

        for (UnpaidBill bill : unpaidBills) {
            builder.append(bill.getId());
            builder.append(",");
        }

        String billIds = builder.toString();

        // Drops the comma appended after the last id.
        return (billIds.length() > 0) ? billIds.substring(0, billIds.length() - 1) : billIds;
    }

    /**
     * Sends a payment_cart_opened event whose price sums all given bills, unpayable ones included,
     * with the count as a string and the joined ids.
     */
    private void trackPaymentCartOpened(List<UnpaidBill> unpaidBills) {
        AnalyticsTracker2 tracker2 = this.analyticsUtil;
        AnalyticsEvent tracker2create = AnalyticsEvent.create();

        Double unpaidBillsAmount = sumUnpaidBillsAmount(unpaidBills);
        tracker2create.params.put("price", unpaidBillsAmount);

        String unpaidBillsCount = String.valueOf(unpaidBills.size());
        tracker2create.params.put("count", unpaidBillsCount);

        String billIds = joinBillIds(unpaidBills);
        tracker2create.params.put("bills", billIds);

        tracker2.track("payment_cart_opened", tracker2create, 6);
    }
}
