package com.meldalio.oneapp.service.components.addon.activationsuccess;

import android.widget.TextView;

import com.meldalio.oneapp.appratinginterface.IAppRatingBuilder;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.components.PlainScreenPresenter;

import app.R;
import app.resources.BenefitsServiceBuilder;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;

/**
 * Says that the add-on named in {@link #EXTRA_ADDON_NAME} is active; Done closes it.
 */
public class ActivationSuccessActivity extends BaseActivity<PlainScreenPresenter> {
    public static final String EXTRA_ADDON_NAME = "addonName";

    public BenefitsServiceBuilder mBuilder;
    public IAppRatingBuilder mAppRatingBuilder;

    @Override
    protected void initPresenter() {
        ((ServiceScreenVisitor) ComponentContainer.get()).dispatch(this);
        setPresenter(new PlainScreenPresenter(this));
    }

    @Override
    protected void setView() {
        showMessage(this, R.string.addon_activated);
    }

    /** Shows the success screen with its message about the add-on. */
    public static void showMessage(BaseActivity<?> activity, int message) {
        activity.setContentView(R.layout.addon_success);
        ((TextView) activity.findViewById(R.id.addon_success_message))
                .setText(activity.getString(message, activity.getIntent().getStringExtra(EXTRA_ADDON_NAME)));
        activity.findViewById(R.id.addon_success_done).setOnClickListener(view -> activity.finish());
    }
}
