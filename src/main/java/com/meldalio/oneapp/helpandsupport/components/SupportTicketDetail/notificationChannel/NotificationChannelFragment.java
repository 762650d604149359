package com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.notificationChannel;

import com.meldalio.oneapp.core.base.BaseFragment;

import app.resources.BaseView;

/**
 * The screen of the channel a ticket's notifications go to. Not joined yet: it has no content and no presenter of its own.
 */
public class NotificationChannelFragment extends BaseFragment<BaseView> {
    @Override
    protected void initPresenter() {
    }
}
