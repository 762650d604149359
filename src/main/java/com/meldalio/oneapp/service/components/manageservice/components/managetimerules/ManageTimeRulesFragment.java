/*
 * Lists the time rules of a service's value-added services and opens a rule's sheet when its row
 * is tapped. The presenter first passes each service to showServiceDetails, which appends the
 * service and its rules. It then calls showTimeRules with one label per collected rule. Label i is
 * matched to rule i by position, so every service must be shown before the labels arrive. A row
 * tap records the rule and its label and opens the sheet through ManageCallDetailRouterImpl. The
 * sheet's results come back through getResultObservable to the presenter, and clearRules empties
 * everything for the next load.
 */
package com.meldalio.oneapp.service.components.manageservice.components.managetimerules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.service.api.response.ManageBusinessCallDetailResponse;
import com.meldalio.oneapp.serviceinterface.data.entities.service.ServiceStateRule;
import com.meldalio.oneapp.serviceinterface.data.entities.service.VasService;

import java.util.ArrayList;
import java.util.List;

import app.R;
import app.resources.BenefitsServiceBuilder;
import app.resources.ComponentContainer;
import app.resources.ManageCallDetailRouterImpl;
import app.resources.ManageTimeRulesContract;
import app.resources.ServiceBuilder;
import app.resources.ServiceScreenVisitor;

/**
 * The business-call time rules of a service (argument {@link #ARG_SERVICE_ID}), one row per rule; a row
 * opens the rule's sheet ({@link ServiceStateRuleFragment}), whose saved rules are read back here.
 */
public class ManageTimeRulesFragment extends BaseFragment<ManageTimeRulesContract.ManageTimeRulesPresenter> implements ManageTimeRulesContract.ManageTimeRulesView {
    public static final String ARG_SERVICE_ID = "serviceId";

    public ServiceBuilder mServiceBuilder;
    private LinearLayout list;
    private ProgressBar progress;
    private TextView message;
    /**
     * Every service shown since the last clearRules, duplicates included; each opened sheet gets
     * this same list.
     */
    private final List<VasService> services = new ArrayList<>();
    /** The rules of the shown services in row order, with the service of each. */
    private final List<ServiceStateRule> rules = new ArrayList<>();
    /**
     * Parallel to rules: both are appended together and cleared together, so equal indexes always
     * pair a rule with its service.
     */
    private final List<VasService> owners = new ArrayList<>();
    private ServiceStateRule selectedRule;
    /**
     * The label of the last tapped row, passed to every sheet opened afterwards; it and
     * selectedRule are kept through clearRules.
     */
    private String selectedRange = "";
    private boolean enabled;

    public static ManageTimeRulesFragment newInstance(String serviceId) {
        ManageTimeRulesFragment fragment = new ManageTimeRulesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SERVICE_ID, serviceId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        ((ServiceScreenVisitor) ComponentContainer.get()).render(this);
        // getArguments() is null unless the fragment came from newInstance or had arguments set
        // some other way, and this line then throws.
        setPresenter(mServiceBuilder.createManageTimeRulesPresenter(this, getArguments().getString(ARG_SERVICE_ID)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built in code with no layout file. The three views are kept in fields that the view
        // methods use, so those methods need onCreateView to have run.
        LinearLayout view = new LinearLayout(getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        progress = new ProgressBar(getContext());
        view.addView(progress);
        message = new TextView(getContext());
        view.addView(message);
        list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        view.addView(list);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Results of the opened sheets reach the presenter as request code, result code and data.
        mCompositeDisposable.add(getResultObservable().subscribe(event -> mPresenter.onActivityResult(event.requestCode, event.resultCode, event.data)));
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void showServiceDetails(VasService service) {
        services.add(service);
        for (ServiceStateRule rule : service.getServiceStateRules()) {
            rules.add(rule);
            owners.add(service);
        }
    }

    @Override
    public void showEmptyState() {
        message.setText(R.string.business_calls_no_rules);
    }

    @Override
    public void showTimeRules(List<String> labels, boolean isEnabled) {
        setRuleEnabled(isEnabled);
        // Example: service A with rules A1 and A2, and service B with rule B1, give rules [A1, A2,
        // B1] and owners [A, A, B], so the third label opens B1 for B. A label beyond the
        // collected rules throws IndexOutOfBoundsException.
        for (int i = 0; i < labels.size(); i++) {
            TextView row = new TextView(getContext());
            row.setText(labels.get(i));
            // Read once and captured, so a row keeps opening the rule it was built for.
            ServiceStateRule rule = rules.get(i);
            VasService service = owners.get(i);
            row.setOnClickListener(v -> {
                selectedRule = rule;
                selectedRange = row.getText().toString();
                // The response wraps null and the live services list.
                openServiceStateRule(service, false, new ManageBusinessCallDetailResponse(null, services), ManageTimeRulesContract.Companion.getRequestCode());
            });
            list.addView(row);
        }
    }

    @Override
    public boolean isTimeRulesEnabled() {
        return enabled;
    }

    @Override
    public void setRuleEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    /** The sheet of the selected rule (or of a new one), titled with its time range. */
    @Override
    public void openServiceStateRule(VasService service, boolean isNew, ManageBusinessCallDetailResponse response, int requestCode) {
        // A new rule starts from an empty ServiceStateRule but still gets the last tapped row's
        // label.
        new ManageCallDetailRouterImpl(getActivity(), getTimeRuleBuilder()).openRuleBottomSheet(requestCode, mPresenter.getServiceId(),
                selectedRange, isNew ? new ServiceStateRule() : selectedRule, service, this);
    }

    @Override
    public BenefitsServiceBuilder getTimeRuleBuilder() {
        return mServiceBuilder;
    }

    @Override
    public List<VasService> getVasServices() {
        return services;
    }

    @Override
    public String getSelectedTimeRange() {
        return selectedRange;
    }

    @Override
    public void clearRules() {
        // The three lists are emptied together, along with the rows, so their indexes stay
        // aligned.
        services.clear();
        rules.clear();
        owners.clear();
        list.removeAllViews();
        message.setText(null);
    }

    @Override
    public BaseFragment<ManageTimeRulesContract.ManageTimeRulesPresenter> getHostFragment() {
        return this;
    }

    @Override
    public void showMessage(String text) {
        message.setText(text);
    }
}
