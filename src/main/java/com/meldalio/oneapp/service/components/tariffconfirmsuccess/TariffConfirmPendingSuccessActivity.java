package com.meldalio.oneapp.service.components.tariffconfirmsuccess;

import android.view.ViewGroup;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.service.api.response.TariffConfirmResponse;

import app.R;
import app.resources.AppComponentFactory;
import app.resources.ComponentContainer;
import com.meldalio.oneapp.core.components.PlainScreenPresenter;
import app.resources.ServiceBuilder;

/**
 * The confirmed pending tariff order: each order of the response (extra {@link #EXTRA_RESPONSE})
 * with whether it went through, for the service of extra {@link #EXTRA_CONTACT}.
 */
public class TariffConfirmPendingSuccessActivity extends BaseActivity<PlainScreenPresenter> {
    public static final String EXTRA_CONTACT = "contact";
    public static final String EXTRA_RESPONSE = "response";

    public ServiceBuilder mServiceBuilder;

    @Override
    protected void initPresenter() {
        // ServiceScreenVisitor's render(TariffConfirmPendingSuccessActivity)
        ((AppComponentFactory) ComponentContainer.get()).render(this);
        setPresenter(new PlainScreenPresenter(this));
    }

    @Override
    protected void setView() {
        setContentView(R.layout.tariff_confirm_success);
        TariffConfirmResponse response = (TariffConfirmResponse) getIntent().getSerializableExtra(EXTRA_RESPONSE);
        ViewGroup list = findViewById(R.id.tariff_confirm_success_orders);
        if (response == null || response.getOrders() == null) {
            return;
        }
        for (TariffConfirmResponse.Order order : response.getOrders()) {
            TextView row = new TextView(this);
            boolean success = order.getCompletion() != null && order.getCompletion().isSuccess();
            row.setText(getString(success ? R.string.tariff_confirm_order_done : R.string.tariff_confirm_order_failed, order.getOfferId()));
            list.addView(row);
        }
    }
}
