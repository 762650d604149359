package com.meldalio.oneapp.helpandsupport.components.servicelisthost;

import com.meldalio.oneapp.core.base.BaseFragment;

import app.resources.BaseView;

/**
 * The screen of the service selector of the help screens. Not joined yet: it has no content and no presenter of its own.
 */
public class ServiceListHostFragment extends BaseFragment<BaseView> {
    @Override
    protected void initPresenter() {
    }
}
