/*
 * Shows the recovery feedback in the connect-service flow, as an activity serving as the
 * presenter's FeedbackView. createIntent stores the recovery type as an enum name and the recovery
 * value as a plain string, and getRecoveryType and getRecoveryValue read them back. initPresenter
 * injects dependencies and attaches the activity to AuthBuilder. setView then sets the layout,
 * finds the title, message and done button, and sends done clicks to mPresenter.onDoneClicked.
 */
package com.meldalio.oneapp.auth.components.recovery.feedback;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import javax.inject.Inject;

import app.resources.AuthBuilder;
import app.resources.AuthComponentInjector;
import app.resources.ComponentContainer;
import app.resources.R;
import app.resources.RecoveryContract;

/**
 * Recovery feedback of the connect-service flow; done returns to the connect-service login.
 */
public class ConnectServiceRecoveryFeedbackActivity extends BaseActivity<RecoveryContract.FeedbackPresenter> implements RecoveryContract.FeedbackView {
    /**
     * The key strings are the same as RecoveryFeedbackFragment's argument keys.
     */
    public static final String EXTRA_RECOVERY_TYPE = "Param.RecoveryType";
    public static final String EXTRA_RECOVERY_VALUE = "Param.RecoveryValue";

    /**
     * Public: RecoveryFeedbackActivityInjector writes it directly.
     */
    @Inject
    public AuthBuilder mAuthBuilder;
    protected TextView mTitle;
    protected TextView mMessage;
    protected SubmitButton mDoneButton;

    /**
     * The type travels as its name, while the value is stored as given, null included.
     */
    public static Intent createIntent(Context context, RecoveryContract.Type type, String value) {
        Intent intent = new Intent(context, ConnectServiceRecoveryFeedbackActivity.class);
        intent.putExtra(EXTRA_RECOVERY_TYPE, type.name());
        intent.putExtra(EXTRA_RECOVERY_VALUE, value);
        return intent;
    }

    @Override
    public void initPresenter() {
        ((AuthComponentInjector) ComponentContainer.get()).inject(this);
        // Needs the injection just before it, since mAuthBuilder is null until then.
        mAuthBuilder.attachRecoveryFeedbackView(this);
    }

    @Override
    public void setView() {
        // The content view is set before the findViewById calls that depend on it.
        setContentView(R.layout.activity_connect_service_recovery_feedback);
        mTitle = findViewById(R.id.recovery_feedback_title);
        mMessage = findViewById(R.id.recovery_feedback_message);
        mDoneButton = findViewById(R.id.recovery_feedback_done);
        // mPresenter is read when the button is clicked, not when the listener is set.
        mDoneButton.setOnClickListener(v -> mPresenter.onDoneClicked());
    }

    @Override
    public RecoveryContract.Type getRecoveryType() {
        String type = getIntent().getStringExtra(EXTRA_RECOVERY_TYPE);
        // A missing extra gives PASSWORD, while a name matching no Type constant makes valueOf
        // throw IllegalArgumentException.
        return type != null ? RecoveryContract.Type.valueOf(type) : RecoveryContract.Type.PASSWORD;
    }

    @Override
    public boolean isConnectServiceFlow() {
        return true;
    }

    @Override
    public String getRecoveryValue() {
        // Returns null when the intent carries no value.
        return getIntent().getStringExtra(EXTRA_RECOVERY_VALUE);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Also reached through Activity.setTitle, possibly before setView.
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    @Override
    public void setMessage(CharSequence message) {
        // There is no null check here, so setView must have run first.
        mMessage.setText(message);
    }
}
