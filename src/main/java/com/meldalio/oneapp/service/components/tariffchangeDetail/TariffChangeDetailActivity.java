/*
 * Screen for the plans a service can change to, with confirm and close buttons. Its inputs come
 * from intent extras. When a product is passed, its id and tariff name are used; otherwise the
 * plain serviceId extra is used. The presenter made in initPresenter drives the screen through the
 * view methods. showTariffOffer hands in the plan widget, which is kept in mFlow and added to the
 * plans container. Confirm pushes that widget's chosen plan into the widget's own plan subject.
 */
package com.meldalio.oneapp.service.components.tariffchangeDetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.ContactDisplayView;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IPlansUpgradeHostView;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService;
import com.meldalio.oneapp.serviceinterface.data.entities.tariffupgrade.OfferPlan;

import app.R;
import app.resources.AppComponentFactory;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.PlansUpgradePresenter;
import app.resources.ServiceBuilder;
import app.resources.ServiceItem;
import app.resources.TariffChangeDetailCloseClickListener;
import app.resources.TariffChangeDetailConfirmClickListener;
import app.resources.TariffChangeDetailContract;
import app.resources.TariffChangeDetailRunnable;
import app.resources.TariffChangeServiceRunnable;

/**
 * The plans a service can change to, with the one chosen confirmed. Opened for a product (extra
 * {@link #EXTRA_PRODUCT}) or a service id (extra {@link #EXTRA_SERVICE_ID}, with
 * {@link #EXTRA_MOBILE} for a mobile service).
 */
public class TariffChangeDetailActivity extends BaseActivity<TariffChangeDetailContract.View2>
        implements TariffChangeDetailContract.Presenter, IPlansUpgradeHostView {
    public static final String EXTRA_PRODUCT = "product";
    public static final String EXTRA_SERVICE_ID = "serviceId";
    public static final String EXTRA_MOBILE = "isMobile";
    public static final String EXTRA_UPGRADABLE = "isUpgradable";
    public static final String EXTRA_CATEGORY = "category";

    public ServiceBuilder mServiceBuilder;
    /**
     * Null until showTariffOffer hands in a widget; loadDetails and onConfirmClicked both check
     * for that.
     */
    PlansUpgradePresenter mFlow;
    IService mService;

    @Override
    protected void initPresenter() {
        ((ServiceScreenVisitor) ComponentContainer.get()).render(this);
        // The presenter comes from the shared component container and is built with this activity
        // as its view, so the overridden methods below are how it reads inputs and updates the
        // screen.
        setPresenter(((AppComponentFactory) ComponentContainer.get()).createTariffChangePresenter(this));
    }

    @Override
    protected void setView() {
        setContentView(R.layout.tariff_change_detail);
        findViewById(R.id.tariff_change_confirm).setOnClickListener(new TariffChangeDetailConfirmClickListener(this));
        findViewById(R.id.tariff_change_close).setOnClickListener(new TariffChangeDetailCloseClickListener(this));
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public DetailedProduct getProduct() {
        // Null when the screen was opened with a service id only. getServiceId, getProductName and
        // isOpenedWithServiceId all branch on this.
        return (DetailedProduct) getIntent().getSerializableExtra(EXTRA_PRODUCT);
    }

    @Override
    public String getServiceId() {
        // With a product whose id is "A1", this returns "A1" and ignores the serviceId extra.
        // Without a product, it returns the serviceId extra, which may itself be null.
        return getProduct() != null ? getProduct().getId() : getIntent().getStringExtra(EXTRA_SERVICE_ID);
    }

    @Override
    public String getProductName() {
        // Null whenever no product extra was passed.
        return getProduct() != null ? getProduct().getTariffName() : null;
    }

    @Override
    public ServiceItem getServiceCategory() {
        return (ServiceItem) getIntent().getSerializableExtra(EXTRA_CATEGORY);
    }

    @Override
    public boolean isOpenedWithServiceId() {
        return getProduct() == null;
    }

    @Override
    public boolean isMobile() {
        // Defaults to false when the extra is absent.
        return getIntent().getBooleanExtra(EXTRA_MOBILE, false);
    }

    @Override
    public Boolean isUpgradable() {
        // Defaults to true when the extra is absent, so a caller that omits it is treated as
        // upgradable; the result is boxed into a Boolean.
        return getIntent().getBooleanExtra(EXTRA_UPGRADABLE, true);
    }

    /** The chat overlay's button, shown when the chat overlay is enabled. */
    @Override
    public void setButtonEnabled(boolean enabled) {
        findViewById(R.id.tariff_change_chat).setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /** A new unread chat message. */
    @Override
    public void setProgressVisibility(int unreadCount) {
        // Forwards the count to setTitleResource, so both methods update the same badge.
        setTitleResource(unreadCount);
    }

    /** The chat's unread count, on the chat button. */
    @Override
    public void setTitleResource(int unreadCount) {
        TextView badge = findViewById(R.id.tariff_change_chat_badge);
        badge.setText(String.valueOf(unreadCount));
        // The number is written even for zero, but only a count above 0 makes the badge visible: 3
        // shows "3", while 0 hides it.
        badge.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showContact(ContactDisplayView.ContactType contactType) {
        // A null contact type leaves the contact text as it was. Otherwise the label is shown, or
        // the phone number when the label is null.
        if (contactType != null) {
            showMessage(contactType.getLabel() != null ? contactType.getLabel() : contactType.getPhoneNumber());
        }
    }

    @Override
    public void showMessage(String message) {
        ((TextView) findViewById(R.id.tariff_change_contact)).setText(message);
    }

    /** The contextual help's icon, shown when help exists for the tariff change. */
    @Override
    public void showSuccessScreen() {
        findViewById(R.id.tariff_change_help).setVisibility(View.VISIBLE);
    }

    @Override
    public void showTariffOffer(PlansUpgradePresenter tariffChangeRequest) {
        // Kept so confirm can read the chosen plan later. The cast below requires this object to
        // also be a View.
        mFlow = tariffChangeRequest;
        ((ViewGroup) findViewById(R.id.tariff_change_plans)).addView((View) tariffChangeRequest);
    }

    @Override
    public void showLoading(boolean show) {
        findViewById(R.id.tariff_change_loading).setVisibility(show ? View.VISIBLE : View.GONE);
        // Only the end of loading queues work, posted to the plans container's message queue
        // rather than run at once. Showing the loader queues nothing.
        if (!show) {
            findViewById(R.id.tariff_change_plans).post(new TariffChangeDetailRunnable(this));
        }
    }

    @Override
    public void setProduct(IService service) {
        // The service is not stored at once; it travels in a runnable posted to the plans
        // container and is handled on a later turn of the main thread.
        findViewById(R.id.tariff_change_plans).post(new TariffChangeServiceRunnable(this, service));
    }

    /** The plans are loaded: the confirm button follows whether one is chosen. */
    public static void loadDetails(TariffChangeDetailActivity activity) {
        // Enabled as soon as a plan widget exists, whether or not a plan has been chosen yet;
        // onConfirmClicked makes its own isPlanSelected check.
        activity.findViewById(R.id.tariff_change_confirm).setEnabled(activity.mFlow != null);
    }

    public static void applyService(TariffChangeDetailActivity activity, IService service) {
        activity.mService = service;
    }

    public static void onCloseClicked(TariffChangeDetailActivity activity) {
        activity.finish();
    }

    /** The chosen plan goes on to the presenter, which orders it or opens the summary. */
    public static void onConfirmClicked(TariffChangeDetailActivity activity) {
        // Nothing happens without a widget or without a chosen plan. The first element of
        // getPlanPairs is the selected plan, and it is emitted to whoever subscribes to the
        // widget's subject.
        if (activity.mFlow != null && activity.mFlow.isPlanSelected()) {
            activity.mFlow.getPlansObservable().onNext((OfferPlan) activity.mFlow.getPlanPairs().first);
        }
    }
}
