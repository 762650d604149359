package com.meldalio.oneapp.service.components.manageservice;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.meldalio.oneapp.core.widgets.ContactDisplayView;
import com.meldalio.oneapp.service.components.base.BaseServiceActivity;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService;

import app.resources.AnalyticsConfig;
import app.resources.AppComponentFactory;
import app.resources.ComponentContainer;
import app.resources.DateFormatUtil;
import app.resources.HashUtil;
import app.resources.ManageServiceBackClickListener;
import app.resources.ManageServiceContract;
import app.resources.ManageServiceRetryClickListener;
import app.resources.NameFormatter;
import app.resources.ServiceBuilder;
import app.resources.Strings;

/**
 * The manage-service screen of one service, opened from its card on the dashboard: the service's
 * tariff and its value-added services, each switched on and off here. The service comes from the
 * launching Intent's extras.
 */
public class ManageServiceActivity extends BaseServiceActivity<ManageServiceContract.ManageServicePresenter>
        implements ManageServiceContract.ManageServiceView {
    public static final String EXTRA_SERVICE_ID = "serviceId";
    public static final String EXTRA_SERVICE_NAME = "serviceName";

    public DateFormatUtil mDateFormatUtil;
    public HashUtil mHashTool;
    public NameFormatter mPhoneNumberTool;
    public ServiceBuilder mServiceBuilder;
    public AnalyticsConfig mCoreCipherTool;

    @Override
    protected void initPresenter() {
        // ServiceScreenVisitor's dispatch(ManageServiceActivity)
        ((AppComponentFactory) ComponentContainer.get()).dispatch(this);
        setPresenter(mServiceBuilder.createManageServicePresenter(this, getIntent().getStringExtra(EXTRA_SERVICE_ID)));
    }

    @Override
    protected void setView() {
        setContentView(Strings.Layouts.manageService);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String serviceName = getIntent().getStringExtra(EXTRA_SERVICE_NAME);
        ContactDisplayView.NumberContact contact = new ContactDisplayView.NumberContact(
                serviceName != null ? serviceName : getIntent().getStringExtra(EXTRA_SERVICE_ID));
        bindContactLabel(contact);
        bindContactImage(contact);
        findViewById(Strings.Ids.retry).setOnClickListener(new ManageServiceRetryClickListener(this));
        getToolbar().setNavigationOnClickListener(new ManageServiceBackClickListener(this));
        loadData(this);
    }

    @Override
    public boolean shouldExpandOnStart() {
        return false;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void setLoading(boolean loading) {
        findViewById(Strings.Ids.loading).setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProduct(DetailedProduct product) {
        ((TextView) findViewById(Strings.Ids.tariffName)).setText(product.getTariffName());
        ((TextView) findViewById(Strings.Ids.serviceLabel)).setText(product.getTariffName());
        ViewGroup list = findViewById(Strings.Ids.vasList);
        list.removeAllViews();
        for (ValueAddedService valueAddedService : product.getValueAddedServices()) {
            View item = View.inflate(this, Strings.Layouts.vasItem, null);
            item.setTag(valueAddedService.getId());
            list.addView(item);
            showValueAddedService(valueAddedService);
        }
    }

    @Override
    public void showError(boolean visible) {
        findViewById(Strings.Ids.error).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showValueAddedService(ValueAddedService valueAddedService) {
        View item = findViewById(Strings.Ids.vasList).findViewWithTag(valueAddedService.getId());
        if (item == null) {
            return;
        }
        ((TextView) item.findViewById(Strings.Ids.vasName)).setText(valueAddedService.getName());
        CompoundButton toggle = item.findViewById(Strings.Ids.vasSwitch);
        toggle.setOnCheckedChangeListener(null);
        toggle.setChecked(valueAddedService.getState() == ValueAddedService.State.ACTIVE);
        toggle.setOnCheckedChangeListener((button, checked) ->
                mPresenter.onValueAddedServiceToggled(valueAddedService, checked));
    }

    public static void loadData(ManageServiceActivity activity) {
        activity.mPresenter.loadData();
    }

    public static void onRetryClicked(ManageServiceActivity activity) {
        activity.mPresenter.loadData();
    }

    public static void onBackClicked(ManageServiceActivity activity) {
        activity.finish();
    }
}
