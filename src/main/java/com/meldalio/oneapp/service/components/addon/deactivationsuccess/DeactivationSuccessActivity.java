package com.meldalio.oneapp.service.components.addon.deactivationsuccess;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.components.PlainScreenPresenter;
import com.meldalio.oneapp.service.components.addon.activationsuccess.ActivationSuccessActivity;

import app.R;
import app.resources.AppComponentFactory;
import app.resources.ComponentContainer;

/**
 * Says that the add-on named in ActivationSuccessActivity's extra is deactivated; Done closes it.
 */
public class DeactivationSuccessActivity extends BaseActivity<PlainScreenPresenter> {

    @Override
    protected void initPresenter() {
        // ServiceScreenVisitor's dispatch(DeactivationSuccessActivity).
        ((AppComponentFactory) ComponentContainer.get()).dispatch(this);
        setPresenter(new PlainScreenPresenter(this));
    }

    @Override
    protected void setView() {
        ActivationSuccessActivity.showMessage(this, R.string.addon_deactivated);
    }
}
