/*
 * Shows the thank-you screen after feedback is sent; its close button only finishes this activity.
 */
package com.meldalio.oneapp.apprating.components.userfeedbacksuccess;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.components.PlainScreenPresenter;
import com.meldalio.telekomme.R;

import app.resources.AppRatingComponent;
import app.resources.ComponentContainer;

/**
 * Thanks the user for the feedback sent.
 */
public class UserFeedbackSuccessActivity extends BaseActivity<PlainScreenPresenter> {

    @Override
    protected void initPresenter() {
        ((AppRatingComponent) ComponentContainer.get()).inject(this);
        setPresenter(new PlainScreenPresenter(this));
    }

    @Override
    protected void setView() {
        setContentView(R.layout.user_feedback_success);
        findViewById(R.id.user_feedback_success_close).setOnClickListener(view -> finish());
    }
}
