/*
 * Summary screen for a tariff change, shown before ordering it. It displays the new plan's name
 * and price, a list of item rows, the terms widget and a submit button. The plans, number, product
 * and ids come from intent extras. setView builds the terms view and queues a refresh. The refresh
 * fills the summary text, binds the terms text with the presenter as its listener, and disables
 * submit until setConsentChecked(true) is called. Submit calls the presenter's submit.
 */
package com.meldalio.oneapp.service.components.tariffchangesummary;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.service.components.tariffchangesummary.TariffChangeSummaryTermsAndConditionWidget.TariffChangeSummaryTermsAndConditionView;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.serviceinterface.data.entities.tariffupgrade.OfferPlan;

import java.util.List;

import app.R;
import app.resources.ActivityClickListener;
import app.resources.BaseItem;
import app.resources.BenefitsServiceBuilder;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.FormInput;
import app.resources.ServiceBuilder;
import app.resources.TariffChangeSummaryContract;
import app.resources.TariffChangeSummaryPresenter;
import app.resources.TariffChangeSummaryRefresher;

/**
 * The summary of a tariff change before it is ordered: the plan it changes to, the terms to accept
 * and the submit button.
 */
public class TariffChangeSummaryActivity extends BaseActivity<TariffChangeSummaryContract.View2>
        implements TariffChangeSummaryContract.Presenter {
    public static final String EXTRA_PRODUCT = "product";
    public static final String EXTRA_SERVICE_ID = "serviceId";
    public static final String EXTRA_CURRENT_PLAN = "currentPlan";
    public static final String EXTRA_NEW_PLAN = "newPlan";
    public static final String EXTRA_NUMBER = "number";
    public static final String EXTRA_TARIFF_ID = "tariffId";

    public BenefitsServiceBuilder mBuilder;
    /**
     * Created in setView; refresh, reset and getTermsView all use it, so they need setView to have
     * run first.
     */
    TariffChangeSummaryTermsAndConditionView mTermsView;

    @Override
    protected void initPresenter() {
        ((ServiceScreenVisitor) ComponentContainer.get()).dispatch(this);
        // mBuilder is never assigned in this class, so it must already be set by the preceding
        // dispatch call. It must also be a ServiceBuilder for this cast to succeed.
        setPresenter(((ServiceBuilder) mBuilder).createTariffChangeSummaryPresenter(this));
    }

    @Override
    protected void setView() {
        setContentView(R.layout.tariff_change_summary);
        // Built in code with no attributes and added into the terms container, rather than
        // inflated from the layout.
        mTermsView = new TariffChangeSummaryTermsAndConditionView(this, null);
        ((ViewGroup) findViewById(R.id.tariff_summary_terms)).addView(mTermsView);
        findViewById(R.id.tariff_summary_submit).setOnClickListener(new ActivityClickListener(this));
        // The refresh is queued instead of run inside setView, so it runs on the main thread after
        // setView returns.
        post(new TariffChangeSummaryRefresher(this));
    }

    /**
     * All queued work goes through the summary text view's post, which places it on the main
     * thread's queue.
     */
    private void post(Runnable runnable) {
        findViewById(R.id.tariff_summary_text).post(runnable);
    }

    /** Shows the summary and the terms, bound to the presenter. */
    public static void refresh(TariffChangeSummaryActivity activity) {
        ((TextView) activity.findViewById(R.id.tariff_summary_text)).setText(activity.getSummaryText());
        // The terms text comes from buildTermsText(false). The presenter is passed as the
        // listener, so it must implement the terms view's Listener. Each bind adds another text
        // view to the widget.
        activity.mTermsView.bind(activity.buildTermsText(false), activity.mPresenter);
        // Submit starts disabled until consent is given.
        activity.setConsentChecked(false);
    }

    /**
     * Casts the presenter to TariffChangeSummaryPresenter, so the presenter built in initPresenter
     * must be of that type.
     */
    public static void onSubmitClicked(TariffChangeSummaryActivity activity) {
        ((TariffChangeSummaryPresenter) activity.mPresenter).submit();
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    /** The service the change is for. */
    @Override
    public String getTariffName() {
        // Returns the serviceId extra, or null when the caller did not set it.
        return getIntent().getStringExtra(EXTRA_SERVICE_ID);
    }

    /** The number the change is for. */
    @Override
    public String getNumber() {
        return getIntent().getStringExtra(EXTRA_NUMBER);
    }

    @Override
    public DetailedProduct getProduct() {
        return (DetailedProduct) getIntent().getSerializableExtra(EXTRA_PRODUCT);
    }

    @Override
    public OfferPlan getNewPlan() {
        return (OfferPlan) getIntent().getSerializableExtra(EXTRA_NEW_PLAN);
    }

    @Override
    public OfferPlan getCurrentPlan() {
        return (OfferPlan) getIntent().getSerializableExtra(EXTRA_CURRENT_PLAN);
    }

    @Override
    public void setItems(List<BaseItem> pStaticContentCards) {
        ((ViewGroup) findViewById(R.id.tariff_summary_items)).removeAllViews();
        // Old rows are removed first, so repeated calls replace the list rather than append to it.
        // An empty list leaves it blank.
        for (BaseItem item : pStaticContentCards) {
            addItem(item);
        }
    }

    @Override
    public void addItem(BaseItem pItem) {
        TextView row = new TextView(this);
        // The row shows the item's data as String.valueOf renders it, with no other formatting.
        row.setText(String.valueOf(pItem.getData()));
        ((ViewGroup) findViewById(R.id.tariff_summary_items)).addView(row);
    }

    @Override
    public CharSequence getSummaryText() {
        OfferPlan plan = getNewPlan();
        // getNewPlan must not be null here. Without a price, only the plan name is shown. With a
        // price, the resource gets the name plus "amount currency", so amount 19.99 and code EUR
        // pass "19.99 EUR" as its second argument.
        return plan.getPrice() == null ? plan.getName()
                : getString(R.string.tariff_summary_text, plan.getName(), plan.getPrice().getTaxIncludedAmount() + " " + plan.getPrice().getCurrencyCode());
    }

    /** The terms accepted: the submit button follows. */
    @Override
    public void setConsentChecked(boolean isChecked) {
        findViewById(R.id.tariff_summary_submit).setEnabled(isChecked);
    }

    @Override
    public void setSaveConsentEnabled(boolean pSaveConsentEnabled) {
        // Shows or hides the whole terms container, checkbox included; the submit button is not
        // touched.
        findViewById(R.id.tariff_summary_terms).setVisibility(pSaveConsentEnabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public CharSequence buildTermsText(boolean pCache) {
        // Returns the same string resource whatever pCache is.
        return getString(R.string.tariff_summary_terms);
    }

    @Override
    public TariffChangeSummaryTermsAndConditionView getTermsView() {
        return mTermsView;
    }

    @Override
    public void reset() {
        // Only the checkbox is unticked here; the submit button's state changes only through
        // setConsentChecked.
        mTermsView.mCheckBox.setChecked(false);
    }

    @Override
    public void setSelectedIndex(int pIndex) {
        // Same effect as scrollToIndex.
        scrollToIndex(pIndex);
    }

    @Override
    public void scrollToIndex(int pIndex) {
        View item = ((ViewGroup) findViewById(R.id.tariff_summary_items)).getChildAt(pIndex);
        // An out-of-range index yields no child and is ignored. An existing row is only asked to
        // take focus.
        if (item != null) {
            item.requestFocus();
        }
    }

    @Override
    public FormInput getAdapter() {
        // The submit button serves as the form input, so the layout's view with this id must be a
        // SubmitButton.
        return (SubmitButton) findViewById(R.id.tariff_summary_submit);
    }

    @Override
    public String getTariffId() {
        return getIntent().getStringExtra(EXTRA_TARIFF_ID);
    }
}
