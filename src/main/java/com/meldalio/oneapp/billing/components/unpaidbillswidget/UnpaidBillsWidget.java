/*
 * Shows billing accounts and their unpaid bills, lets the user select them, and exposes the
 * selection to the presenter as two Validatable values that the presenter's form reads.
 * presenter() assumes setPresenter has run once the first onAttachedToWindow has injected the
 * widget and attached it to the builder. After that the contract's methods switch the widget
 * between loading, list, empty and retry states. Row changes come back through listener classes
 * into the static on…Changed methods, which hide the error and refresh the presenter's form.
 * Select-all pushes its state down into both lists, while setSelectAllChecked sets it from above
 * without touching the lists.
 */
package com.meldalio.oneapp.billing.components.unpaidbillswidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo;
import com.meldalio.oneapp.billing.data.entity.UnpaidBill;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import org.joda.time.DateTime;

import java.util.List;

import app.R;
import app.resources.AccountListListener;
import app.resources.AnalyticsTracker2;
import app.resources.AppEnvironment;
import app.resources.BasePresenter;
import app.resources.BillingInjector;
import app.resources.ComponentBuilder;
import app.resources.ComponentContainer;
import app.resources.DateFormatUtil;
import app.resources.FormInput;
import app.resources.LanguageService;
import app.resources.UnpaidBillSelectListener;
import app.resources.UnpaidBillsContract;
import app.resources.Validatable;
import app.resources.WidgetDetailClickListener;
import app.resources.WidgetRetryClickListener;

/**
 * The unpaid bills of the user's billing accounts: each bill to select, the total of the selected
 * ones and the button that pays them. It builds its presenter through the billing builder when it
 * is attached.
 */
public class UnpaidBillsWidget extends LinearLayout implements UnpaidBillsContract.WidgetView {
    /**
     * Filled by the billing injector on the first attach and null before that.
     */
    public ComponentBuilder mBuilder;
    public AnalyticsTracker2 mAnalyticsUtil;
    public DateFormatUtil mDateFormatUtil;
    public AppEnvironment mEnvironment;
    public LanguageService mLanguageService;

    /**
     * Stored under the BillsView type, while presenter() and reload cast it to BasePresenter and
     * WidgetPresenter, so the object set here has to be all three.
     */
    private UnpaidBillsContract.BillsView mPresenter;
    private final UnpaidBillListView mList;
    private final BillingAccountListView mAccountList;
    private final TextView mDate;
    private final TextView mEmpty;
    private final TextView mError;
    private final TextView mMore;
    private final View mLoading;
    private final View mRetry;
    private final CheckBox mSelectAll;
    private final View mTotalLine;
    private final TextView mTotal;
    private final SubmitButton mPay;

    /**
     * Reads the checked bills on each getValue call, so the form always sees the current
     * selection; any non-null error only shows the shared error line, whose text is not replaced.
     */
    private final Validatable<List<UnpaidBill>> mBills = new Validatable<List<UnpaidBill>>() {
        @Override
        public List<UnpaidBill> getValue() {
            return mList.getSelectedBills();
        }

        @Override
        public void setError(CharSequence error) {
            mError.setVisibility(error == null ? GONE : VISIBLE);
        }
    };

    /**
     * Works like mBills but for accounts; both share mError, so an error from either shows the one
     * line and clearing either hides it.
     */
    private final Validatable<List<BillingAccountInfo.BillingAccountData>> mSelectedAccounts = new Validatable<List<BillingAccountInfo.BillingAccountData>>() {
        @Override
        public List<BillingAccountInfo.BillingAccountData> getValue() {
            return mAccountList.getSelectedAccounts();
        }

        @Override
        public void setError(CharSequence error) {
            mError.setVisibility(error == null ? GONE : VISIBLE);
        }
    };

    public UnpaidBillsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.unpaid_bills_widget, this);
        mList = findViewById(R.id.unpaid_bills_list);
        mAccountList = findViewById(R.id.unpaid_bills_accounts);
        mDate = findViewById(R.id.unpaid_bills_date);
        mEmpty = findViewById(R.id.unpaid_bills_empty);
        mError = findViewById(R.id.unpaid_bills_error);
        mMore = findViewById(R.id.unpaid_bills_more);
        mLoading = findViewById(R.id.unpaid_bills_loading);
        mRetry = findViewById(R.id.unpaid_bills_retry);
        mSelectAll = findViewById(R.id.unpaid_bills_select_all);
        mTotalLine = findViewById(R.id.unpaid_bills_total_line);
        mTotal = findViewById(R.id.unpaid_bills_total);
        mPay = findViewById(R.id.unpaid_bills_pay);
        // Row changes reach the static onBillSelectionChanged and onAccountSelectionChanged
        // through these listener classes.
        mList.setOnBillSelectionChangedListener(new UnpaidBillSelectListener(this));
        mAccountList.setOnSelectionChangedListener(new AccountListListener(this));
        mRetry.setOnClickListener(new WidgetRetryClickListener(this));
        mMore.setOnClickListener(new WidgetDetailClickListener(this));
        // This is a click listener rather than a checked-change listener: the box is already
        // toggled when it runs, and code that sets it (setAccounts, setSelectAllChecked) does not
        // push back into the lists.
        mSelectAll.setOnClickListener(view -> {
            // Each row whose state changes reports through its list's listener, so the form is
            // refreshed once per changed row.
            mList.setAllSelected(mSelectAll.isChecked());
            mAccountList.setAllSelected(mSelectAll.isChecked());
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Injection, attaching to the builder and onCreate happen once per widget; a later
        // re-attach only starts the presenter again.
        if (mPresenter == null) {
            ((BillingInjector) ComponentContainer.get()).inject(this);
            mBuilder.attachView(this);
            presenter().onCreate();
        }
        // onStart on each attach pairs with onStop on each detach.
        presenter().onStart();
    }

    @Override
    protected void onDetachedFromWindow() {
        presenter().onStop();
        super.onDetachedFromWindow();
    }

    private BasePresenter<?, ?, ?> presenter() {
        return (BasePresenter<?, ?, ?>) mPresenter;
    }

    /**
     * Reloads the bills, as the tab's refresh does.
     */
    public void reload() {
        // Before the first attach there is no presenter, and a reload does nothing.
        if (mPresenter != null) {
            ((UnpaidBillsContract.WidgetPresenter) mPresenter).reload();
        }
    }

    /**
     * An account (un)selected: select-all follows whether all are selected, and the total and
     * whether they can be paid follow the selection.
     */
    public static void onAccountSelectionChanged(UnpaidBillsWidget widget, boolean allSelected) {
        // The error is hidden first so that a stale message does not stay over the new selection.
        widget.mError.setVisibility(GONE);
        widget.mPresenter.setSelectAllChecked(allSelected);
        // While the presenter has no form there is nothing to refresh.
        if (widget.presenter().mForm != null) {
            widget.presenter().mForm.refresh();
        }
    }

    /**
     * A bill (un)selected: the total follows the selection, and so does whether it can be paid.
     */
    public static void onBillSelectionChanged(UnpaidBillsWidget widget, UnpaidBill unpaidBill, boolean selected) {
        widget.mError.setVisibility(GONE);
        // Only presenter calls and the form refresh happen here; the changed bill and its state
        // are not used.
        widget.mPresenter.showEmptyState();
        if (widget.presenter().mForm != null) {
            widget.presenter().mForm.refresh();
        }
    }

    /**
     * More bills than the widget lists: the page with all of them.
     */
    public static void onDetailClicked(UnpaidBillsWidget widget) {
        // Only the presenter's clearSelection runs on this click.
        widget.mPresenter.clearSelection();
    }

    public static void onRetryClicked(UnpaidBillsWidget widget) {
        // Retry is hidden before reloading; with no presenter yet, nothing else happens.
        widget.mRetry.setVisibility(GONE);
        widget.reload();
    }

    @Override
    public void setPresenter(UnpaidBillsContract.BillsView presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public Validatable<List<BillingAccountInfo.BillingAccountData>> getAccounts() {
        return mSelectedAccounts;
    }

    @Override
    public void setAccounts(List<BillingAccountInfo.BillingAccountData> accounts) {
        mLoading.setVisibility(GONE);
        mRetry.setVisibility(GONE);
        mEmpty.setVisibility(GONE);
        mAccountList.setAccounts(accounts);
        mAccountList.setVisibility(VISIBLE);
        // Every account row starts checked, so select-all starts checked too; setting it in code
        // does not reach the lists.
        mSelectAll.setChecked(true);
    }

    @Override
    public Validatable<List<UnpaidBill>> getBills() {
        return mBills;
    }

    @Override
    public FormInput getSelectAllState() {
        // The pay button is what the presenter receives as this form input.
        return mPay;
    }

    @Override
    public Object getPresenter() {
        return mPresenter;
    }

    @Override
    public void setDate(DateTime date) {
        // The date is written as day, month and four-digit year separated by dots; setting a date
        // also shows the link to more bills.
        mDate.setText(getContext().getString(R.string.unpaid_bills_due, date.toString("dd.MM.yyyy")));
        mDate.setVisibility(VISIBLE);
        mMore.setVisibility(VISIBLE);
    }

    @Override
    public void setBills(List<UnpaidBill> bills) {
        mLoading.setVisibility(GONE);
        mRetry.setVisibility(GONE);
        mEmpty.setVisibility(GONE);
        mList.setBills(bills);
        mList.setVisibility(VISIBLE);
    }

    @Override
    public void setVisible(boolean visible) {
        // Only the pay button's visibility follows this flag.
        mPay.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        mEmpty.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        mLoading.setVisibility(refreshing ? VISIBLE : GONE);
    }

    /**
     * Shown for a list without bills: the loading ends in the empty state.
     */
    @Override
    public void showSpinner() {
        mLoading.setVisibility(GONE);
        mList.setVisibility(GONE);
        mPay.setVisibility(GONE);
        mEmpty.setVisibility(VISIBLE);
    }

    @Override
    public void hideTotal() {
        mLoading.setVisibility(GONE);
        mTotalLine.setVisibility(GONE);
        mPay.setVisibility(GONE);
        // Loading ends in the error state: the total and the pay button are hidden and only retry
        // is offered.
        mRetry.setVisibility(VISIBLE);
    }

    @Override
    public void clearBills() {
        // After this both lists' selected getters return empty lists until rows are set again.
        mList.removeAllViews();
        mAccountList.removeAllViews();
    }

    @Override
    public void hideSelectAll() {
        mSelectAll.setVisibility(GONE);
        // Select-all is hidden while the loading view is shown.
        mLoading.setVisibility(VISIBLE);
    }

    @Override
    public void showRetry() {
        mLoading.setVisibility(GONE);
        mRetry.setVisibility(VISIBLE);
    }

    @Override
    public void setSelectAllEnabled(boolean enabled) {
        mSelectAll.setEnabled(enabled);
    }

    @Override
    public void setTotalAmount(String amount) {
        mTotal.setText(amount);
    }

    @Override
    public void setSelectAllLineVisibility(boolean visible) {
        mSelectAll.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setTotalAmountLineVisibility(boolean visible) {
        mTotalLine.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setLoading(boolean loading) {
        mLoading.setVisibility(loading ? VISIBLE : GONE);
    }

    @Override
    public void setSelectAllChecked(boolean checked) {
        // Set in code, so the lists' rows are left as they are.
        mSelectAll.setChecked(checked);
    }
}
