package com.meldalio.oneapp.helpandsupport.components.supportform;

import com.meldalio.oneapp.core.base.BaseFragment;

import app.resources.BaseView;

/**
 * The screen of the support form, to create a ticket. Not joined yet: it has no content and no presenter of its own.
 */
public class SupportFormFragment extends BaseFragment<BaseView> {
    @Override
    protected void initPresenter() {
    }
}
