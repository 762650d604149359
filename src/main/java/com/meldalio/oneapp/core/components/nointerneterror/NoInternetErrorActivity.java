package com.meldalio.oneapp.core.components.nointerneterror;

import com.meldalio.oneapp.core.components.baseerror.BaseErrorActivity;
import com.meldalio.telekomme.R;

import app.resources.ComponentContainer;
import app.resources.CoreComponent;

/**
 * The device is offline; the request can be retried once it is back online.
 */
public class NoInternetErrorActivity extends BaseErrorActivity {
    @Override
    protected void inject() {
        ((CoreComponent) ComponentContainer.get()).injectNoInternetErrorActivity(this);
    }

    @Override
    protected int getTitleRes() {
        return R.string.error_no_internet_title;
    }

    @Override
    protected int getMessageRes(Throwable error) {
        return R.string.error_no_internet_message;
    }
}
