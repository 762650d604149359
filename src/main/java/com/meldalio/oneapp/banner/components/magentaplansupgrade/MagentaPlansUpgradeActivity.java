/*
 * Runs the plan-upgrade screen, which reads its upgrade request, offer description, service list
 * and eligibility status from the launching Intent and shows whatever plan card the presenter
 * supplies. initPresenter injects this activity first, then binds it to the banner builder, so the
 * builder exists before it is used. The Intent getters read the extras again on each call and keep
 * nothing in fields. Loading swaps the progress bar and the content container, and the screen-name
 * analytics event is tagged with the request type's category.
 */
package com.meldalio.oneapp.banner.components.magentaplansupgrade;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppProgressBar;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.toolbar.ServiceDetailsToolbar;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IPlansUpgradeCard;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IPlansUpgradeHostView;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService;

import java.util.ArrayList;
import java.util.List;

import app.resources.BannerBuilder;
import app.R;
import app.MagentaPlansUpgradePresenter;
import app.resources.MagentaPlansContract;
import app.resources.MagentaUpgradeRequest;
import app.resources.MagentaOfferService;
import app.resources.ComponentInjector;
import app.resources.ComponentContainer;
import app.resources.LifecycleAwareView;
import app.resources.FormInput;
import app.resources.AnalyticsEvent;
import javax.inject.Inject;

public class MagentaPlansUpgradeActivity extends BaseActivity<MagentaPlansUpgradePresenter> implements MagentaPlansContract.PlansView, IPlansUpgradeHostView {

    /**
     * Set only by the inject call in initPresenter, so it is null before that call.
     */
    @Inject
    public BannerBuilder mBannerBuilder;

    @BindView(R.id.progress_bar)
    AppProgressBar mProgressBar;

    @BindView(R.id.container)
    ViewGroup mContainer;

    @BindView(R.id.content)
    ViewGroup mContent;

    @BindView(R.id.submit_button)
    SubmitButton mSubmitButton;

    @Override
    public void setView() {
        setContentView(R.layout.activity_magenta_plans_upgrade);
    }

    @Override
    public void initPresenter() {
        ((ComponentInjector) ComponentContainer.get()).inject(this);
        // Must follow the inject call above, because mBannerBuilder is assigned only by injection.
        mBannerBuilder.bindPresenter((MagentaPlansContract.PlansView) this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final FormInput getSubmitInput() {
        return mSubmitButton;
    }

    @Override
    public final MagentaUpgradeRequest getUpgradeRequest() {
        // Reads the extra again on every call; getSerializableExtra gives null when the Intent
        // lacks the key.
        return (MagentaUpgradeRequest)getIntent().getSerializableExtra("magentaUpgradeRequest");
    }

    @Override
    public final String getOfferDescription() {
        return getIntent().getStringExtra("magentaOfferDescription");
    }

    @Override
    public final List<MagentaOfferService> getServices() {
        // The cast to a typed list is unchecked, so element types are not verified here; a missing
        // extra gives null.
        return (ArrayList<MagentaOfferService>)getIntent().getSerializableExtra("magentaOfferServicesEligibilityList");
    }

    @Override
    public final IMagentaUpgrade.MagentaOfferEligibility getOfferEligibility() {
        return (IMagentaUpgrade.MagentaOfferEligibility)getIntent().getSerializableExtra("magentaOfferEligibilityStatus");
    }

    @Override
    public final void showPlansCard(IPlansUpgradeCard planSelectionCard) {
        // Cards that implement LifecycleAwareView are tied to this activity's lifecycle before
        // they are shown; other cards are added as they are.
        if (planSelectionCard instanceof LifecycleAwareView) {
            ((LifecycleAwareView) planSelectionCard).bindToLifecycle(getLifecycleObservable());
        }
        // The card must also be a View or this cast throws ClassCastException; each call appends
        // another child, so repeated calls stack cards.
        mContent.addView((View) planSelectionCard);
    }

    @Override
    public void showLoading(boolean show) {
        // The two views are always opposite: show=true makes the progress bar VISIBLE and the
        // container GONE, and false does the reverse.
        mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        mContainer.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void setLoading(final boolean active) {
        // The button's enabled state follows the flag directly, so true enables it.
        mSubmitButton.setEnabled(active);
    }

    @Override
    public final void selectService(MagentaOfferService service) {
        // Assumes getToolbar returns a ServiceDetailsToolbar; any other toolbar type throws
        // ClassCastException here.
        final ServiceDetailsToolbar toolbar = (ServiceDetailsToolbar)getToolbar();
        toolbar.setServiceSubtitle(service.getLabel());
        toolbar.updateIcon(service.getServiceCategoryTypeDrawable(), true);
    }

    @Override
    public int toolbarContentHeight() {
        return getResources().getDimensionPixelSize(R.dimen.toolbar_content_height);
    }

    @Override
    public void setProduct(final IService service) {

    }

    @Override
    public void logScreenName() {
        final AnalyticsEvent event = AnalyticsEvent.create();
        final MagentaUpgradeRequest magentaUpgradeRequest = (MagentaUpgradeRequest)getIntent()
                .getSerializableExtra("magentaUpgradeRequest");
        // The request extra is dereferenced without a null check, so this screen needs
        // "magentaUpgradeRequest" in its Intent or it throws NullPointerException.
        event.params.put("category", magentaUpgradeRequest.getType().getAnalyticsCategory());

        mLazyLoadAnalyticsUtil.get().trackScreen(this, event);
    }
}
