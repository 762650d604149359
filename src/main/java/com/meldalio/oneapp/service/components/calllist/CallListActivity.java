package com.meldalio.oneapp.service.components.calllist;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.components.PlainScreenPresenter;
import com.meldalio.oneapp.core.data.entity.Pin;
import com.meldalio.oneapp.service.components.calllist.requestotp.RequestOtpFragment;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

import app.R;
import app.resources.AppComponentFactory;
import app.resources.ComponentContainer;

/**
 * The call list of a service (extra {@link #EXTRA_SERVICE_ID}) behind a one-time PIN: the PIN is
 * asked for (RequestOtpFragment) and entered (VerifyOtpFragment), then the calls are shown
 * (CallListScreen) with the PIN confirmed and the service's details.
 */
public class CallListActivity extends BaseActivity<PlainScreenPresenter> {
    public static final String EXTRA_SERVICE_ID = "serviceId";

    /** The PIN asked for, then confirmed. */
    public Pin pin;
    /** The service's details, read once the PIN is confirmed. */
    public DetailedProduct product;

    @Override
    protected void initPresenter() {
        ((AppComponentFactory) ComponentContainer.get()).open(this);
        setPresenter(new PlainScreenPresenter(this));
    }

    @Override
    protected void setView() {
        setContentView(R.layout.call_list_activity);
        setTitle(R.string.call_list_title);
        if (getSupportFragmentManager().findFragmentById(R.id.call_list_container) == null) {
            show(new RequestOtpFragment());
        }
    }

    public String getServiceId() {
        return getIntent().getStringExtra(EXTRA_SERVICE_ID);
    }

    /** Shows the step in place of the one before. */
    public void show(Fragment step) {
        getSupportFragmentManager().beginTransaction().replace(R.id.call_list_container, step).commit();
    }
}
