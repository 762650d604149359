/*
 * Shows which services a connect step added to the profile and which failed, reading both lists
 * and the return-flow flag from the intent. The presenter is attached in initPresenter and later
 * calls showServices. The done and connect-more buttons forward to the presenter. finishWithResult
 * hands the outcome back to a caller that started the flow for a result. Subclasses only inject
 * and name the title.
 */
package com.meldalio.oneapp.auth.components.connectservice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.resources.AuthBuilder;
import app.resources.ConnectResultContract;
import app.resources.R;

/**
 * The services a step of the connect flow connected to the profile (AuthBuilder's
 * "Param.AddedServices") and those it could not connect ("Param.FailedServices"). The subclass
 * names the title; done goes home, or back to the caller of a flow started for a result.
 */
public abstract class BaseConnectResultActivity extends BaseActivity<ConnectResultContract.Presenter>
        implements ConnectResultContract.View {
    /**
     * The outcome handed back to the caller of a flow started for a result.
     */
    public static final String EXTRA_RESULT = "addNewServiceResult";

    /**
     * Null until the subclass's inject runs.
     */
    @Inject
    public AuthBuilder mAuthBuilder;

    protected TextView mTitle;
    protected TextView mAddedTitle;
    protected TextView mAddedList;
    protected TextView mFailedTitle;
    protected TextView mFailedList;
    protected Button mDone;
    protected Button mConnectMore;

    protected abstract void inject();

    /**
     * The title of the screen.
     */
    protected abstract int getTitleRes();

    @Override
    protected void initPresenter() {
        // inject must run first, or mAuthBuilder would still be null on the next line.
        inject();
        // Links this view to its presenter through the builder; the click listeners set in setView
        // call mPresenter.
        mAuthBuilder.attachConnectResultView(this);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_connect_service_result);
        mTitle = findViewById(R.id.connect_result_title);
        mAddedTitle = findViewById(R.id.connect_result_added_title);
        mAddedList = findViewById(R.id.connect_result_added_list);
        mFailedTitle = findViewById(R.id.connect_result_failed_title);
        mFailedList = findViewById(R.id.connect_result_failed_list);
        mDone = findViewById(R.id.connect_result_done);
        mConnectMore = findViewById(R.id.connect_result_connect_more);
        // Every label comes from the language service rather than straight from Android resources.
        mTitle.setText(mLanguageService.getText(getTitleRes()));
        mAddedTitle.setText(mLanguageService.getText(R.string.connect_service_added_title));
        mFailedTitle.setText(mLanguageService.getText(R.string.connect_service_not_added_title));
        mDone.setText(mLanguageService.getText(R.string.connect_service_done));
        mConnectMore.setText(mLanguageService.getText(R.string.connect_service_connect_more));
        mDone.setOnClickListener(v -> mPresenter.onDoneClicked());
        mConnectMore.setOnClickListener(v -> mPresenter.onConnectMoreClicked());
    }

    @SuppressWarnings("unchecked")
    private List<IManageableAsset> servicesOf(String key) {
        Serializable services = getIntent().getSerializableExtra(key);
        // A missing extra or a non-List value gives an empty list, so callers never get null. The
        // element type is not checked here, so a wrong element would fail only when it is used.
        return services instanceof List ? (List<IManageableAsset>) services : new ArrayList<>();
    }

    @Override
    public List<IManageableAsset> getAddedServices() {
        return servicesOf(AuthBuilder.EXTRA_ADDED_SERVICES);
    }

    @Override
    public List<IManageableAsset> getFailedServices() {
        return servicesOf(AuthBuilder.EXTRA_FAILED_SERVICES);
    }

    @Override
    public boolean isReturnFlow() {
        // False when the extra is absent.
        return getIntent().getBooleanExtra(AuthBuilder.EXTRA_RETURN_FLOW, false);
    }

    @Override
    public void showServices(List<IManageableAsset> added, List<IManageableAsset> failed) {
        mAddedList.setText(names(added));
        mFailedList.setText(names(failed));
        // The added section always stays visible, even when empty. The failed title and list are
        // hidden together when nothing failed.
        int failedVisibility = failed.isEmpty() ? View.GONE : View.VISIBLE;
        mFailedTitle.setVisibility(failedVisibility);
        mFailedList.setVisibility(failedVisibility);
    }

    /**
     * One line per service: its name, and its label (the number) when it has one.
     */
    static String names(List<IManageableAsset> services) {
        // Lines are separated by newlines only between services, so an empty list gives "". For
        // example, name "Mobile" with label "0123" gives "Mobile (0123)". A null name falls back
        // to the id, and a label equal to the name is not repeated.
        StringBuilder text = new StringBuilder();
        for (IManageableAsset service : services) {
            if (text.length() > 0) {
                text.append('\n');
            }
            String name = service.getName() != null ? service.getName() : service.getId();
            text.append(name);
            if (service.getLabel() != null && !service.getLabel().isEmpty() && !service.getLabel().equals(name)) {
                text.append(" (").append(service.getLabel()).append(')');
            }
        }
        return text.toString();
    }

    @Override
    public void finishWithResult(boolean added) {
        // The result code is always RESULT_OK; whether anything was added travels in EXTRA_RESULT.
        setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_RESULT, added));
        finish();
    }
}
