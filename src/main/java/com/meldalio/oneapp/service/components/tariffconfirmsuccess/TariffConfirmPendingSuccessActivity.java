/*
 * Shows the outcome of confirming a pending tariff order. setView reads the response extra and
 * hands it to the presenter, which can report rows back through showEvent. In showEvent, header
 * items become plain titles and order items become completed-order rows in the orders list. The
 * done button reaches the presenter through getFooter.
 */
package com.meldalio.oneapp.service.components.tariffconfirmsuccess;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.service.api.response.TariffConfirmResponse;
import com.meldalio.oneapp.service.elements.TariffConfirmSuccessCompletedListItemView;

import app.R;
import app.resources.AppComponentFactory;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.ConfirmContract;
import app.resources.ConfirmHeaderItem;
import app.resources.ConfirmOrderItem;
import app.resources.FormInput;
import app.resources.ListItem;
import app.resources.ServiceBuilder;

/**
 * The confirmed pending tariff order: each order of the response (extra {@link #EXTRA_RESPONSE})
 * with whether it went through, for the service of extra {@link #EXTRA_CONTACT}; done opens the home.
 */
public class TariffConfirmPendingSuccessActivity extends BaseActivity<ConfirmContract.ConfirmPresenter>
        implements ConfirmContract.ConfirmView {
    public static final String EXTRA_CONTACT = "contact";
    public static final String EXTRA_RESPONSE = "response";

    public ServiceBuilder mServiceBuilder;

    @Override
    protected void initPresenter() {
        ((ServiceScreenVisitor) ComponentContainer.get()).render(this);
        // The presenter comes from the shared component container, built with this activity as its
        // view.
        setPresenter(((AppComponentFactory) ComponentContainer.get()).createConfirmPresenter(this));
    }

    @Override
    protected void setView() {
        setContentView(R.layout.tariff_confirm_success);
        // This needs mPresenter, so it relies on initPresenter having run before setView. The
        // response is null if the extra is missing.
        mPresenter.showConfirmation((TariffConfirmResponse) getIntent().getSerializableExtra(EXTRA_RESPONSE));
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showEvent(ListItem<?> event) {
        ViewGroup list = findViewById(R.id.tariff_confirm_success_orders);
        if (event instanceof ConfirmHeaderItem) {
            TextView title = new TextView(this);
            // The header text is looked up from a string resource id.
            title.setText(((ConfirmHeaderItem) event).getTitleRes());
            list.addView(title);
        } else if (event instanceof ConfirmOrderItem) {
            TariffConfirmSuccessCompletedListItemView row = new TariffConfirmSuccessCompletedListItemView(this);
            row.bind(((ConfirmOrderItem) event).getData());
            list.addView(row);
        }
    }

    @Override
    public FormInput getFooter() {
        // The layout's view with this id must be a SubmitButton for this cast to succeed.
        return (SubmitButton) findViewById(R.id.tariff_confirm_success_done);
    }
}
