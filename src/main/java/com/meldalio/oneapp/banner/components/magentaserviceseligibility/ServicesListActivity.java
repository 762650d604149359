/*
 * Runs the services list screen for an upgrade offer: the presenter pushes service cards, progress
 * state and eligibility, and the activity shows them and reports analytics. showEligibility stores
 * the eligibility that getServices and getOfferEligibility later read, so those two getters need a
 * non-null eligibility stored first. After the add-service screen returns with request code 1 and
 * RESULT_OK, onActivityResult records the outcome and asks the presenter to refresh, and the next
 * showProgress call shows a single added or not-added alert. The static refreshEligibility picks
 * between loading eligibility and the qualified or alternate path from the stored state.
 */
package com.meldalio.oneapp.banner.components.magentaserviceseligibility;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.utils.alert.AlertContainerView;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

import java.util.List;

import app.resources.BannerBuilder;
import app.R;
import app.ServicesListContract;
import app.UpgradeAnalyticsCallback;
import app.SubmitClickListener;
import app.UpgradeRequestInfo;
import app.resources.MagentaUpgradeRequest;
import app.ServicesEligibility;
import app.resources.MagentaOfferService;
import app.resources.ComponentInjector;
import app.resources.ComponentContainer;
import app.resources.LifecycleAwareView;
import app.resources.AnalyticsEvent;
import app.AlertContainerHolder;
import app.ErrorConsumers;
import app.ServicesCard;
import javax.inject.Inject;

public class ServicesListActivity extends BaseActivity<ServicesListContract.Presenter> implements ServicesListContract.ServicesView, AlertContainerHolder {

    /**
     * Set only by the inject call in initPresenter.
     */
    @Inject
    public BannerBuilder mBannerBuilder;

    @BindView(R.id.progress_container)
    ViewGroup mProgressContainer;

    @BindView(R.id.container)
    ViewGroup mContainer;

    @BindView(R.id.content)
    ViewGroup mContent;

    @BindView(R.id.footer_card)
    ViewGroup mFooterCard;

    @BindView(R.id.submit_button)
    SubmitButton mSubmitButton;

    @BindView(R.id.alert_container)
    AlertContainerView mAlertContainerView;

    /**
     * Null until showEligibility receives a non-null value; getServices and getOfferEligibility
     * dereference it without a check.
     */
    protected ServicesEligibility eligibility;

    /**
     * Set in onActivityResult and cleared by the next showProgress, so the alert shows once per
     * returned result.
     */
    boolean hasPendingResult = false;
    /**
     * Selects the alert text; it is read only while hasPendingResult is true.
     */
    boolean addedNewService = false;

    @Override
    public void setView() {
        setContentView(R.layout.activity_services_list);
    }

    @Override
    public AlertContainerView alertContainerView() {
        return mAlertContainerView;
    }

    @Override
    public void initPresenter() {
        ((ComponentInjector) ComponentContainer.get()).inject(this);
        mBannerBuilder.bindView((ServicesListContract.ServicesView) this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clicks on the submit button go to a SubmitClickListener that is given this activity.
        mSubmitButton.setOnClickListener(new SubmitClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        final ActionBar actionBar = getSupportActionBar();
        // The request is dereferenced below without a null check, so the Intent must carry
        // "magentaUpgradeRequest".
        final UpgradeRequestInfo request = (MagentaUpgradeRequest)getIntent().getSerializableExtra("magentaUpgradeRequest");
        // Only P2A requests get the select title; other request types keep the current title.
        if (actionBar != null && request.getType().equals(IMagentaUpgrade.Type.P2A)) {
            String title = mLanguageService.getString(R.string.services_list_title_select, new Object[0]);
            actionBar.setTitle(title);
        }
    }

    @Override
    public final MagentaUpgradeRequest getUpgradeRequest() {
        return (MagentaUpgradeRequest)getIntent().getSerializableExtra("magentaUpgradeRequest");
    }

    @Override
    public final void showServicesCard(ServicesCard servicesListCard) {
        if (servicesListCard instanceof LifecycleAwareView) {
            ((LifecycleAwareView) servicesListCard).bindToLifecycle(getLifecycleObservable());
        }

        mContent.addView((View) servicesListCard);
    }

    @Override
    public final void showProgress(final boolean show) {
        // Report the outcome of the add-service flow once after returning from it
        if (hasPendingResult) {
            // For example, addedNewService=true picks services_added_message, and false picks
            // services_not_added_message.
            int messageResourceId = addedNewService ? R.string.services_added_message : R.string.services_not_added_message;
            if (getMAlertManager() != null) {
                final String message = mLanguageService.getString(messageResourceId, new Object[0]);
                getMAlertManager().showAlert(message, null);
            }

            // Cleared even when no alert manager was available, so a dropped message is not
            // retried on later calls.
            hasPendingResult = false;
        }

        // Progress and content are always opposite: show=true hides the container.
        mProgressContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        mContainer.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void setSubmitEnabled(final boolean active) {
        mSubmitButton.setEnabled(active);
    }

    @Override
    public final void showEligibility(final ServicesEligibility newEligibility) {
        // A null eligibility only resets the button text; the stored eligibility, the enabled
        // state and analytics stay untouched.
        if (newEligibility == null) {
            final String submitButtonDefaultText = mLanguageService.getString(R.string.submit_button_default_text, new Object[0]);
            mSubmitButton.setText(submitButtonDefaultText);
            return;
        }

        eligibility = newEligibility;

        // NOT_QUALIFIED always disables submit; any other status enables it only with a non-empty
        // service list, so for example QUALIFIED with an empty list leaves the enabled state as it
        // was.
        if (eligibility.getStatus().equals(IMagentaUpgrade.MagentaOfferEligibility.NOT_QUALIFIED)) {
            mSubmitButton.setEnabled(false);
        } else if (eligibility.getServices() != null && !eligibility.getServices().isEmpty()) {
            mSubmitButton.setEnabled(true);
        }

        // The footer value is used as a string resource id and resolved through the language
        // service.
        mSubmitButton.setText(mLanguageService.getString(eligibility.getFooterString(), new Object[0]));

        final AnalyticsEvent event = AnalyticsEvent.create();
        // Stays empty if the status matches none of the three cases below.
        String action = "";
        switch (eligibility.getStatus()) {
            case QUALIFIED:
                action = "magenta_upgrade_eligibility_status_eligible";
                break;
            case ALTERNATE:
                // The callback gets the same event that is tracked below; anything it adds appears
                // in the tracked event only if the source emits before trackEvent runs.
                eligibility.getServicesRequiredUpgrade().subscribe(new UpgradeAnalyticsCallback(event), ErrorConsumers.DEFAULT);
                action = "magenta_upgrade_eligibility_status_upgrade_required";
                break;
            case NOT_QUALIFIED:
                action = "magenta_upgrade_eligibility_status_not_eligible";
                break;
        }

        final MagentaUpgradeRequest request = (MagentaUpgradeRequest)getIntent().getSerializableExtra("magentaUpgradeRequest");
        mLazyLoadAnalyticsUtil.get().trackEvent(request.getType().getAnalyticsCategory(), action, event);
    }

    @Override
    public final void onAddServiceClick() {
        mPresenter.onAddServiceClick();
    }

    @Override
    public final void onContinueClick() {
        mPresenter.onContinueClick();
    }

    @Override
    public final List<MagentaOfferService> getServices() {
        return eligibility.getServices();
    }

    @Override
    public final IMagentaUpgrade.MagentaOfferEligibility getOfferEligibility() {
        return eligibility.getStatus();
    }

    @Override
    public final String getOfferDescription() {
        return getIntent().getStringExtra("magentaOfferDescription");
    }

    @Override
    public final void showFooter() {
        mFooterCard.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideFooter() {
        mFooterCard.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK counts as a returned add-service result, and it needs
        // non-null data for the extra read; any other result just hides progress.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            hasPendingResult = true;
            // A missing extra reads as false, which leads to the not-added alert.
            addedNewService = data.getBooleanExtra("addNewServiceResult", false);
            mPresenter.refreshServices();
        } else {
            showProgress(false);
        }
    }

    @Override
    public void logScreenName() {
        String screen = this.getClass().getName() + ".";
        MagentaUpgradeRequest request = (MagentaUpgradeRequest)getIntent().getSerializableExtra("magentaUpgradeRequest");
        // The name is the class name, a dot and a suffix; for example a P2A request at
        // SELECT_SERVICES gives
        // "com.meldalio.oneapp.banner.components.magentaserviceseligibility.ServicesListActivity.SelectServicesScreen",
        // and every other case ends in "ServicesEligibilityScreen".
        screen += request.getType().equals(IMagentaUpgrade.Type.P2A) && request.getCurrentStep() == MagentaUpgradeRequest.Step.SELECT_SERVICES ? "SelectServicesScreen" : "ServicesEligibilityScreen";

        final AnalyticsEvent event = AnalyticsEvent.create();
        event.params.put("category", request.getType().getAnalyticsCategory());
        mLazyLoadAnalyticsUtil.get().trackScreenName(this, screen, event);
    }

    /**
     * With no eligibility stored and a P2A request, asks the presenter to load it; with a stored
     * eligibility, QUALIFIED calls onQualified, ALTERNATE calls onAlternate, and any other status
     * does nothing; with no eligibility and a non-P2A request, nothing happens.
     */
    public static void refreshEligibility(final ServicesListActivity view) {
        if (view.eligibility == null && ((MagentaUpgradeRequest)view.getIntent().getSerializableExtra("magentaUpgradeRequest"))
                .getType().equals(IMagentaUpgrade.Type.P2A)) {
            view.mPresenter.loadEligibility();
        } else if (view.eligibility != null) {
            switch (view.eligibility.getStatus()) {
                case QUALIFIED:
                    view.mPresenter.onQualified();
                    break;
                case ALTERNATE:
                    view.mPresenter.onAlternate();
                    break;
                default:
                    break;
            }
        }
    }

    public static void putServicesCount(AnalyticsEvent event, List services) {
        // The count is stored as a decimal string, e.g. a list of 3 services puts "3" under
        // "count"; a null list throws NullPointerException.
        event.params.put("count", Integer.toString(services.size()));
    }
}
