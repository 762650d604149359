/*
 * A vertical list widget of the plans a service can change to. It is created with the product,
 * ids, number, upgrade flag and category, and gets a presenter built from the injected
 * mServiceBuilder. showPlans redraws the rows and setSelected moves the highlight and the choice.
 * withHostView and reset ask the presenter to retry. The chosen plan lives in mSelected and is
 * read back through isPlanSelected and getPlanPairs. The host emits it on mPlans.
 */
package com.meldalio.oneapp.service.components.tariffplanupgradewidget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.service.components.tariffplanupgradewidget.tariffplanupgrade.TariffPlanUpgradeListItemView;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.data.entities.service.details.TariffChangeContainer;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IPlansUpgradeHostView;
import com.meldalio.oneapp.serviceinterface.data.entities.tariffupgrade.OfferPlan;

import java.util.List;

import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.PlansUpgradePresenter;
import app.resources.ServiceBuilder;
import app.resources.ServiceItem;
import app.resources.TariffChangeTuple;
import app.resources.TariffPlansUpgradePresenter;
import io.reactivex.subjects.PublishSubject;

/**
 * The plans a service can change to, one row each; a row tapped is the plan chosen. The host
 * screen shows it and sends the chosen plan on through {@link #getPlansObservable()}.
 */
public class TariffPlansUpgradeWidget extends LinearLayout implements PlansUpgradePresenter {
    /**
     * Never assigned in this class. The constructor uses it right after the dispatch call, so it
     * must be set by then; the constructor's other fields are already assigned before that call.
     */
    public ServiceBuilder mServiceBuilder;
    final TariffPlansUpgradePresenter mPresenter;
    /**
     * Nothing in this class emits on it; the host does. A PublishSubject delivers only to
     * observers subscribed at the moment of emission.
     */
    final PublishSubject<OfferPlan> mPlans = PublishSubject.create();
    /**
     * Not final; setProduct can replace it after construction.
     */
    DetailedProduct mProduct;
    final String mId;
    final String mLabel;
    final TariffChangeContainer mTariffChange;
    final String mMobileNumber;
    final Boolean mUpgradable;
    final ServiceItem mCategory;
    IPlansUpgradeHostView mHostView;
    /**
     * Null means no plan is chosen; clear and reset both set it back to null.
     */
    OfferPlan mSelected;

    public TariffPlansUpgradeWidget(Context context, DetailedProduct product, String id, String label,
                                    TariffChangeContainer tariffChange, String mobileNumber, Boolean upgradable, ServiceItem category) {
        super(context);
        setOrientation(VERTICAL);
        mProduct = product;
        mId = id;
        mLabel = label;
        mTariffChange = tariffChange;
        mMobileNumber = mobileNumber;
        mUpgradable = upgradable;
        mCategory = category;
        ((ServiceScreenVisitor) ComponentContainer.get()).dispatch(this);
        mPresenter = mServiceBuilder.createPlansUpgradePresenter(this);
    }

    public ServiceItem getCategory() {
        return mCategory;
    }

    public IPlansUpgradeHostView getHostView() {
        return mHostView;
    }

    /** A row for each plan, with its price. */
    public void showPlans(List<OfferPlan> plans) {
        removeAllViews();
        // Old rows are removed first, so a null list leaves the widget empty.
        if (plans == null) {
            return;
        }
        for (OfferPlan plan : plans) {
            // Each row gets the presenter so that a tap on it can select its plan.
            TextView row = new TariffPlanUpgradeListItemView(getContext(), plan, mPresenter);
            row.setText(plan.getPrice() == null ? plan.getName()
                    : plan.getName() + " " + plan.getPrice().getTaxIncludedAmount() + " " + plan.getPrice().getCurrencyCode());
            addView(row);
        }
    }

    public void setSelected(OfferPlan plan) {
        mSelected = plan;
        for (int i = 0; i < getChildCount(); i++) {
            // Rows are matched by their displayed text, rebuilt the same way as in showPlans, so
            // every row with the same name and price is activated. A null plan deactivates all
            // rows. For example, a plan "Max" priced 20 in EUR matches the row reading "Max 20
            // EUR". Each child must be a TextView.
            getChildAt(i).setActivated(plan != null && ((TextView) getChildAt(i)).getText().toString().equals(plan.getPrice() == null ? plan.getName()
                    : plan.getName() + " " + plan.getPrice().getTaxIncludedAmount() + " " + plan.getPrice().getCurrencyCode()));
        }
    }

    public void setProduct(DetailedProduct product) {
        mProduct = product;
    }

    @Override
    public PlansUpgradePresenter withHostView(IPlansUpgradeHostView entryView) {
        mHostView = entryView;
        // Storing the host is followed by a presenter retry; returns this for chaining.
        mPresenter.retry();
        return this;
    }

    @Override
    public void clear() {
        setSelected(null);
    }

    @Override
    public void reset() {
        setSelected(null);
        // Unlike clear, which only drops the choice, reset also asks the presenter to retry.
        mPresenter.retry();
    }

    @Override
    public boolean isPlanSelected() {
        return mSelected != null;
    }

    @Override
    public PublishSubject<OfferPlan> getPlansObservable() {
        return mPlans;
    }

    @Override
    public DetailedProduct getProduct() {
        return mProduct;
    }

    @Override
    public String getTariffId() {
        return mId;
    }

    /** The chosen plan, the current one (none known here) and the number the change is for. */
    @Override
    public TariffChangeTuple<OfferPlan, OfferPlan, String> getPlanPairs() {
        // The first element may be null when nothing is chosen, and the middle one is always null.
        // With mMobileNumber null and mId "S1", the third element is "S1".
        return new TariffChangeTuple<>(mSelected, null, mMobileNumber != null ? mMobileNumber : mId);
    }
}
