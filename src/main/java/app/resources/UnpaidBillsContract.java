/*
 * Groups the view and presenter interfaces of the unpaid bills widget. The two bill presenters in
 * this package implement BillsPresenter and drive BillsView from main-thread observers.
 * BillsView's totalAmountStream supplies the transformer applied to every total calculation before
 * it is subscribed. The widget-facing pair covers the widget's own display state and what it asks
 * of its presenter.
 */
package app.resources;

import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo;
import com.meldalio.oneapp.billing.data.entity.UnpaidBill;
import com.meldalio.oneapp.core.data.entity.Money;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Holds no state; it only namespaces the interfaces inside it.
 */
public final class UnpaidBillsContract
{
    /**
     * Getters hand back Validatable and FormInput wrappers rather than raw lists, so callers read
     * accounts, bills and the select-all state through those types.
     */
    public interface WidgetView extends BaseView2<BillsView>
    {
        Validatable<List<BillingAccountInfo.BillingAccountData>> getAccounts();
        
        void setAccounts(final List<BillingAccountInfo.BillingAccountData> accounts);
        
        Validatable<List<UnpaidBill>> getBills();
        
        FormInput getSelectAllState();
        
        Object getPresenter();
        
        void setDate(final DateTime date);
        
        void setBills(final List<UnpaidBill> bills);
        
        void setVisible(final boolean visible);
        
        void setEmptyVisible(final boolean visible);
        
        void setRefreshing(final boolean refreshing);
        
        void showSpinner();
        
        void hideTotal();
        
        void clearBills();
        
        void hideSelectAll();
        
        void showRetry();
        
        void setSelectAllEnabled(final boolean enabled);
        
        /**
         * The total arrives here already as a String, unlike BillsView's totals, which take Money.
         */
        void setTotalAmount(final String amount);
        
        void setSelectAllLineVisibility(final boolean visible);
        
        void setTotalAmountLineVisibility(final boolean visible);
        
        void setLoading(final boolean loading);
        
        void setSelectAllChecked(final boolean checked);
    }
    
    /**
     * The widget's presenter as the widget drives it: its load state, a reload, and whether its
     * tab is shown.
     */
    public interface WidgetPresenter
    {
        /**
         * Reports LOADING or DONE from UnpaidBillsPresenter.LoadState.
         */
        UnpaidBillsPresenter.LoadState getLoadState();
        
        void reload();
        
        void onFragmentShown();
        
        void onFragmentHidden();
    }
    
    /**
     * The presenters here call these methods after observing on AndroidSchedulers.mainThread, so
     * implementations run on the main thread.
     */
    public interface BillsView extends MvpPresenter
    {
        void showUnpaidBills(final List<UnpaidBill> bills);
        
        void showAccountInfo(final BillingAccountInfo info);
        
        void showTimeoutError();
        
        void showGenericError();
        
        void showError(final Throwable throwable);
        
        void setRefreshing(final boolean refreshing);
        
        void showEmptyState();
        
        void hideEmptyState();
        
        void showLoading();
        
        void hideLoading();
        
        boolean isAccountSelectionEnabled();
        
        void showAccountSelection();
        
        boolean isSelectAllChecked();
        
        void setSelectAllChecked(final boolean checked);
        
        /**
         * Receives the account list and the amount due that
         * UnpaidBillsPresenter.showBillingAccounts computed for it.
         */
        void showAllBillsTotal(final List<? extends PayableItem> items, final Money total);
        
        /**
         * Receives a bill list and the total computed for that same list by either presenter's
         * showUnpaidBills.
         */
        void showSelectedBillsTotal(final List<? extends BillItem> items, final Money total);
        
        void clearSelection();
        
        /**
         * Applied as a SingleTransformer to each total Single before subscription; returning null
         * makes the presenters throw NullPointerException.
         */
        ConsentStream<Money> totalAmountStream();
    }
    
    public interface BillsPresenter extends RxPresenter<BillsView>
    {
        /**
         * Called with a loaded bill list to compute its total and show it.
         */
        void showUnpaidBills(final List<UnpaidBill> bills);
        
        void showBillingAccounts(final List<BillingAccountInfo.BillingAccountData> accounts);
        
        /**
         * The flag reaches the repository's refresh, except in UnpaidBillsPresenter's
         * account-selection path, which calls load instead.
         */
        void refresh(final boolean forceRefresh);
    }
    
    public interface BillsTotalView extends BaseCmdFactory
    {
        void showAllBillsTotal(final List<? extends PayableItem> items, final Money total);
        
        void showSelectedBillsTotal(final List<? extends BillItem> items, final Money total);
        
        void openUrl(final String url);
    }
}
