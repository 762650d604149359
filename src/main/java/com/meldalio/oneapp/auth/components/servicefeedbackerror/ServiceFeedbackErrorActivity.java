/*
 * Error screen of the connect-service flow. The message passed as an intent extra is read back by
 * the presenter through getMessage and displayed with showMessage. The title and button labels
 * come from the language service. Both buttons and the back key call into the presenter, which
 * decides how the screen ends. The view methods use the widgets bound in setView, so that method
 * must run first.
 */
package com.meldalio.oneapp.auth.components.servicefeedbackerror;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseActivity;

import javax.inject.Inject;

import app.resources.AuthBuilder;
import app.resources.AuthComponentInjector;
import app.resources.ComponentContainer;
import app.resources.R;
import app.resources.ServiceFeedbackErrorContract;

/**
 * Shown when no service could be connected to the profile: the reason, a retry of the connect
 * flow and a close button.
 */
public class ServiceFeedbackErrorActivity extends BaseActivity<ServiceFeedbackErrorContract.Presenter>
        implements ServiceFeedbackErrorContract.View {
    /**
     * Key of the message extra: createIntent writes it and getMessage reads it.
     */
    public static final String EXTRA_MESSAGE = "Param.Message";

    @Inject
    public AuthBuilder mAuthBuilder;

    protected TextView mTitle;
    protected TextView mMessage;
    protected Button mRetry;
    protected Button mClose;

    /**
     * @param message the server's message about the failure, or null
     */
    public static Intent createIntent(Context context, String message) {
        // A null message is stored as a null extra, and getMessage then returns null.
        return new Intent(context, ServiceFeedbackErrorActivity.class).putExtra(EXTRA_MESSAGE, message);
    }

    @Override
    protected void initPresenter() {
        ((AuthComponentInjector) ComponentContainer.get()).inject(this);
        mAuthBuilder.attachServiceFeedbackErrorView(this);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_service_feedback_error);
        mTitle = findViewById(R.id.service_feedback_error_title);
        mMessage = findViewById(R.id.service_feedback_error_message);
        mRetry = findViewById(R.id.service_feedback_error_retry);
        mClose = findViewById(R.id.service_feedback_error_close);
        // The labels are looked up through mLanguageService at runtime instead of being set
        // straight from the resources.
        mTitle.setText(mLanguageService.getText(R.string.connect_service_failed_title));
        mRetry.setText(mLanguageService.getText(R.string.connect_service_try_again));
        mClose.setText(mLanguageService.getText(R.string.connect_service_close));
        mRetry.setOnClickListener(v -> mPresenter.onRetryClicked());
        mClose.setOnClickListener(v -> mPresenter.onCloseClicked());
    }

    @Override
    public String getMessage() {
        // Reads the intent this activity was started with, so the value is the one given to
        // createIntent.
        return getIntent().getStringExtra(EXTRA_MESSAGE);
    }

    @Override
    public void showMessage(CharSequence message) {
        mMessage.setText(message);
    }

    @Override
    public void onBackPressed() {
        // Back does not call the default handling, so the activity does not finish by itself. Back
        // goes through the same presenter call as the close button.
        mPresenter.onCloseClicked();
    }
}
