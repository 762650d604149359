package com.meldalio.oneapp.core.components.genericerror.soft;

import com.meldalio.oneapp.core.components.baseerror.BaseErrorActivity;
import com.meldalio.telekomme.R;

import app.resources.ComponentContainer;
import app.resources.CoreComponent;

/**
 * A failure the user only needs to know of; it can be retried when the opener allows it.
 */
public class SoftErrorActivity extends BaseErrorActivity {
    @Override
    protected void inject() {
        ((CoreComponent) ComponentContainer.get()).injectSoftErrorActivity(this);
    }

    @Override
    protected int getTitleRes() {
        return R.string.error_soft_title;
    }

    @Override
    protected int getMessageRes(Throwable error) {
        return R.string.error_soft_message;
    }
}
