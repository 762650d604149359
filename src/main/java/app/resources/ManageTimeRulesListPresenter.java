/*
 * Shows a service's business-call time rules and saves them through the callbacks object.
 * loadRules clears the list and asks the callbacks to load the rules for serviceId. The results
 * come back through onRulesLoaded or onRuleSaved, which both rebuild the list, and failures come
 * back through onLoadFailed. The last response is kept so that saveRule can send it back. A
 * RESULT_OK for the rule screen's request code reloads the list.
 */
package app.resources;

import android.app.Activity;
import android.content.Intent;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.service.api.response.ManageBusinessCallDetailResponse;
import com.meldalio.oneapp.serviceinterface.data.entities.service.ServiceStateRule;
import com.meldalio.oneapp.serviceinterface.data.entities.service.VasService;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Presenter of a service's business-call time rules: it loads them through the interactor
 * (ManageTimeRulesPresenterImpl), one row per rule, and loads them again when a rule's sheet saved.
 */
public final class ManageTimeRulesListPresenter extends BasePresenter<ManageTimeRulesContract.ManageTimeRulesView, Object, ManageTimeRulesContract.ManageTimeRulesCallbacks>
        implements ManageTimeRulesContract.ManageTimeRulesPresenter {
    private final String serviceId;
    private ManageBusinessCallDetailResponse rules;

    public ManageTimeRulesListPresenter(ManageTimeRulesContract.ManageTimeRulesView view, ManageTimeRulesContract.ManageTimeRulesCallbacks interactor, String serviceId) {
        super(view, null, interactor);
        this.serviceId = serviceId;
    }

    @Override
    public void onCreate() {
        loadRules();
    }

    @Override
    public void loadRules() {
        mView.clearRules();
        mInteractor.loadRulesForService(serviceId);
    }

    /** Each service's rules as "start-end days"; the list is enabled while one of them is active. */
    @Override
    public void onRulesLoaded(ManageBusinessCallDetailResponse response) {
        rules = response;
        mView.clearRules();
        List<String> labels = new ArrayList<>();
        boolean enabled = false;
        for (VasService service : response.getValueAddedServices()) {
            mView.showServiceDetails(service);
            for (ServiceStateRule rule : service.getServiceStateRules()) {
                // For example, a rule from 08:00 to 12:00 on Mon and Tue becomes "08:00-12:00 Mon,
                // Tue".
                labels.add(rule.getDayPeriod().getStartTime() + "-" + rule.getDayPeriod().getEndTime() + " " + String.join(", ", rule.getDays()));
                // The switch is on if any rule of any service has the state "active"; any other
                // state, including a different letter case, leaves it as it is.
                enabled |= "active".equals(rule.getState());
            }
        }
        // A response with no rules at all gets the empty state, even when service details were
        // shown above.
        if (labels.isEmpty()) {
            mView.showEmptyState();
        } else {
            mView.showTimeRules(labels, enabled);
        }
    }

    @Override
    public void onRuleSaved(ManageBusinessCallDetailResponse response) {
        onRulesLoaded(response);
    }

    @Override
    public void onRuleToggled(boolean isEnabled) {
        mView.setRuleEnabled(isEnabled);
    }

    @Override
    public void onLoadFailed(Throwable throwable) {
        Logger3.log(throwable);
        mView.showMessage(mView.getViewContext().getString(app.R.string.business_calls_rules_save_failed));
    }

    @Override
    public String getServiceId() {
        return serviceId;
    }

    @Override
    public void saveRule() {
        // Sends the response loaded last, which is null before any load.
        mInteractor.saveRules(rules);
    }

    @Override
    public ResultTransformer<ManageBusinessCallDetailResponse> getRuleResultObservable() {
        // The interactor applies it before its switch to the main thread: the progress is shown there.
        return new ProgressTransformer<>(busy -> AndroidSchedulers.mainThread().scheduleDirect(() -> {
            if (busy) {
                mView.showProgress();
            } else {
                mView.hideProgress();
            }
        }));
    }

    @Override
    public BaseFragment<ManageTimeRulesContract.ManageTimeRulesPresenter> getHostFragment() {
        return mView.getHostFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a result that is not OK, leaves the list as it is.
        if (requestCode == ManageTimeRulesContract.Companion.getRequestCode() && resultCode == Activity.RESULT_OK) {
            loadRules();
        }
    }
}
