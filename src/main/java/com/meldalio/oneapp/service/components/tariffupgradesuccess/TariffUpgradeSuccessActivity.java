/*
 * Confirmation screen shown after a tariff change is ordered, with a plain presenter. setView
 * reads the new plan, number and date from extras. With no number it uses the short message;
 * otherwise it uses the message that also names the number. A missing plan puts an empty name into
 * either message. The date line is filled only when a date extra is present.
 */
package com.meldalio.oneapp.service.components.tariffupgradesuccess;

import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.components.PlainScreenPresenter;
import com.meldalio.oneapp.serviceinterface.data.entities.tariffupgrade.OfferPlan;

import org.joda.time.DateTime;

import app.R;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;

/**
 * The tariff change ordered: the new plan (extra {@link #EXTRA_NEW_PLAN}) for the number, where known, and,
 * where the server gave one, the date it is expected to be done.
 */
public class TariffUpgradeSuccessActivity extends BaseActivity<PlainScreenPresenter> {
    public static final String EXTRA_NUMBER = "number";
    public static final String EXTRA_NEW_PLAN = "newPlan";
    public static final String EXTRA_CURRENT_PLAN = "currentPlan";
    public static final String EXTRA_DATE = "date";
    public static final String EXTRA_PRODUCT = "product";

    @Override
    protected void initPresenter() {
        ((ServiceScreenVisitor) ComponentContainer.get()).render(this);
        setPresenter(new PlainScreenPresenter(this));
    }

    @Override
    protected void setView() {
        setContentView(R.layout.tariff_upgrade_success);
        OfferPlan plan = (OfferPlan) getIntent().getSerializableExtra(EXTRA_NEW_PLAN);
        // The date extra must be a Joda DateTime. Only its date part is shown, in ISO
        // year-month-day form.
        DateTime date = (DateTime) getIntent().getSerializableExtra(EXTRA_DATE);
        String number = getIntent().getStringExtra(EXTRA_NUMBER);
        ((TextView) findViewById(R.id.tariff_upgrade_success_text)).setText(number == null
                ? getString(R.string.tariff_upgrade_success, plan == null ? "" : plan.getName())
                : getString(R.string.tariff_upgrade_success_for, plan == null ? "" : plan.getName(), number));
        // With no date extra, the date view keeps whatever text the layout gives it.
        if (date != null) {
            ((TextView) findViewById(R.id.tariff_upgrade_success_date)).setText(date.toLocalDate().toString());
        }
    }
}
