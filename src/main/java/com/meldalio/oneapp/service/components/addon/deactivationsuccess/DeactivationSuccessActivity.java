/*
 * A plain success screen: after the visitor's visit call it installs a PlainScreenPresenter, and
 * setView delegates the whole layout to ActivationSuccessActivity's showMessage helper, passing
 * the deactivated text.
 */
package com.meldalio.oneapp.service.components.addon.deactivationsuccess;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.components.PlainScreenPresenter;
import com.meldalio.oneapp.service.components.addon.activationsuccess.ActivationSuccessActivity;

import app.R;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;

/**
 * Says that the add-on named in ActivationSuccessActivity's extra is deactivated; Done closes it.
 */
public class DeactivationSuccessActivity extends BaseActivity<PlainScreenPresenter> {

    @Override
    protected void initPresenter() {
        ((ServiceScreenVisitor) ComponentContainer.get()).visit(this);
        setPresenter(new PlainScreenPresenter(this));
    }

    @Override
    protected void setView() {
        // Only the message resource differs from the activation success screen.
        ActivationSuccessActivity.showMessage(this, R.string.addon_deactivated);
    }
}
