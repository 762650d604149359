/*
 * A plan row that holds its plan and the list's presenter. Clicks go to a ListItemClickListener
 * built with this row. onItemClicked asks the presenter to select this row's plan, passing false
 * as the second argument.
 */
package com.meldalio.oneapp.service.components.tariffplanupgradewidget.tariffplanupgrade;

import android.content.Context;
import android.widget.TextView;

import com.meldalio.oneapp.serviceinterface.data.entities.tariffupgrade.OfferPlan;

import app.resources.ListItemClickListener;
import app.resources.TariffPlansUpgradePresenter;

/**
 * A plan's row in TariffPlansUpgradeWidget: a tap on it chooses its plan.
 */
public class TariffPlanUpgradeListItemView extends TextView {
    private final OfferPlan mPlan;
    private final TariffPlansUpgradePresenter mPresenter;

    public TariffPlanUpgradeListItemView(Context context, OfferPlan plan, TariffPlansUpgradePresenter presenter) {
        super(context);
        mPlan = plan;
        mPresenter = presenter;
        // The click listener is a separate object that holds this row, not a lambda.
        setOnClickListener(new ListItemClickListener(this));
    }

    public void onItemClicked() {
        mPresenter.selectPlan(mPlan, false);
    }
}
