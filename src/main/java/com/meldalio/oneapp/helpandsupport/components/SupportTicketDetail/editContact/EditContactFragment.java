package com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.editContact;

import com.meldalio.oneapp.core.base.BaseFragment;

import app.resources.BaseView;

/**
 * The screen of the contact details of a ticket, to edit. Not joined yet: it has no content and no presenter of its own.
 */
public class EditContactFragment extends BaseFragment<BaseView> {
    @Override
    protected void initPresenter() {
    }
}
