/*
 * Success screen shown after an add-on is activated. initPresenter dispatches the activity to the
 * screen visitor, then sets a summary presenter built by the component factory. The presenter
 * reads the offer, product, plan, quantity, number and subscription straight from the starting
 * Intent's extras and writes its text back into fixed text views. The static showMessage lets
 * another activity reuse the plain success layout.
 */
package com.meldalio.oneapp.service.components.addon.activationsuccess;

import android.view.View;
import android.widget.TextView;

import com.meldalio.oneapp.appratinginterface.IAppRatingBuilder;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.loyaltyinterface.data.Quantity;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.Plan;
import com.meldalio.oneapp.service.data.entities.service.Product;

import app.R;
import app.resources.AddonContract;
import app.resources.AddonView;
import app.resources.AppComponentFactory;
import app.resources.BenefitsServiceBuilder;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;

/**
 * Says that the add-on named in {@link #EXTRA_ADDON_NAME} is active, with the add-on's summary page
 * (AddonContract.View2): the offer, product, plan and quantity the activation hands on, each filled
 * in by the summary's presenter, and its details and help links. Done closes it.
 */
public class ActivationSuccessActivity extends BaseActivity<AddonView> implements AddonContract.View2 {
    /**
     * Intent extra keys; each getter below reads one of them, so the starting Intent must put the
     * offer, product, quantity and plan as Serializable extras under these names.
     */
    public static final String EXTRA_ADDON_NAME = "addonName";
    public static final String EXTRA_OFFER = "offer";
    public static final String EXTRA_PRODUCT = "product";
    public static final String EXTRA_QUANTITY = "quantity";
    public static final String EXTRA_PLAN = "plan";
    public static final String EXTRA_MSISDN = "msisdn";
    public static final String EXTRA_SUBSCRIPTION_NUMBER = "subscriptionNumber";

    public BenefitsServiceBuilder mBuilder;
    public IAppRatingBuilder mAppRatingBuilder;

    @Override
    protected void initPresenter() {
        ((ServiceScreenVisitor) ComponentContainer.get()).dispatch(this);
        setPresenter(((AppComponentFactory) ComponentContainer.get()).createAddonSummaryPresenter(this));
    }

    @Override
    protected void setView() {
        // The private overload sets the layout first, so the findViewById calls below find views
        // inside addon_summary.
        showMessage(this, R.layout.addon_summary, R.string.addon_activated);
        findViewById(R.id.addon_summary_details).setOnClickListener(view -> mPresenter.onDetailsClicked());
        View help = findViewById(R.id.addon_summary_help);
        // The help link is shown only for a loyalty offer; this reads the offer extra, so that
        // extra must be set before the view is created.
        help.setVisibility(getOffer().isLoyaltyOffer() ? View.VISIBLE : View.GONE);
        help.setOnClickListener(view -> mPresenter.onHelpClicked());
    }

    /** Shows the success screen with its message about the add-on. */
    public static void showMessage(BaseActivity<?> activity, int message) {
        // Public entry for other screens: it uses addon_success, whose message and Done views are
        // the ones the private overload looks up.
        showMessage(activity, R.layout.addon_success, message);
    }

    /**
     * Formats the message with the EXTRA_ADDON_NAME extra of the given activity's own Intent, so
     * that activity must carry the name; Done only finishes the activity and sets no result.
     */
    private static void showMessage(BaseActivity<?> activity, int layout, int message) {
        activity.setContentView(layout);
        ((TextView) activity.findViewById(R.id.addon_success_message))
                .setText(activity.getString(message, activity.getIntent().getStringExtra(EXTRA_ADDON_NAME)));
        activity.findViewById(R.id.addon_success_done).setOnClickListener(view -> activity.finish());
    }

    /**
     * Looks the view up on every call; the id must exist in the current layout, or findViewById
     * returns null.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    public Offer getOffer() {
        // Returns null when the extra is absent, and throws ClassCastException if a different type
        // was stored under the key.
        return (Offer) getIntent().getSerializableExtra(EXTRA_OFFER);
    }

    @Override
    public String getSubscriptionNumber() {
        return getIntent().getStringExtra(EXTRA_SUBSCRIPTION_NUMBER);
    }

    @Override
    public Product getProduct() {
        return (Product) getIntent().getSerializableExtra(EXTRA_PRODUCT);
    }

    @Override
    public Quantity getQuantity() {
        return (Quantity) getIntent().getSerializableExtra(EXTRA_QUANTITY);
    }

    @Override
    public String getMsisdn() {
        return getIntent().getStringExtra(EXTRA_MSISDN);
    }

    @Override
    public Plan getPlan() {
        return (Plan) getIntent().getSerializableExtra(EXTRA_PLAN);
    }

    @Override
    public void showPrice(String text, String name, String icon) {
        setText(R.id.addon_summary_price, text);
    }

    @Override
    public void showDescription(String text) {
        setText(R.id.addon_summary_price, text);
    }

    @Override
    public void showTitle(String title) {
        setText(R.id.addon_summary_title, title);
    }

    @Override
    public void setSubscriptionNumber(String subscriptionNumber) {
        setText(R.id.addon_summary_subscription, subscriptionNumber);
    }

    @Override
    public void setMsisdn(String msisdn) {
        setText(R.id.addon_summary_msisdn, msisdn);
    }

    @Override
    public void setQuantity(String quantity) {
        setText(R.id.addon_summary_quantity, quantity);
    }

    @Override
    public void setLoyaltyNote(String note) {
        setText(R.id.addon_summary_loyalty_note, note);
    }
}
