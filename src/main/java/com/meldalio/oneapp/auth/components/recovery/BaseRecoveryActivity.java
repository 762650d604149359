/*
 * Abstract activity base for the recovery form, serving as the presenter's RecoveryContract view.
 * A subclass supplies the layout through getLayoutId. setView sets that layout as the content and
 * looks up the title, description, input, submit button and progress bar by their recovery ids.
 * The callbacks below then write into those views.
 */
package com.meldalio.oneapp.auth.components.recovery;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.resources.Countdown;
import app.resources.FormInput;
import app.resources.R;
import app.resources.RecoveryContract;

/**
 * The recovery form of the connect-service flow, as an activity of its own.
 */
public abstract class BaseRecoveryActivity extends BaseActivity<RecoveryContract.Presenter> implements RecoveryContract.View {
    protected TextView mTitle;
    protected TextView mDescription;
    protected AppEditText mInput;
    protected SubmitButton mSubmitButton;
    protected ProgressBar mProgressBar;

    /**
     * The returned layout must contain all five recovery ids; a missing id leaves its field null.
     */
    protected abstract int getLayoutId();

    @Override
    public void setView() {
        // The content must be set before the lookups that follow.
        setContentView(getLayoutId());
        mTitle = findViewById(R.id.recovery_title);
        mDescription = findViewById(R.id.recovery_description);
        mInput = findViewById(R.id.recovery_input);
        mSubmitButton = findViewById(R.id.recovery_submit);
        mProgressBar = findViewById(R.id.recovery_progress);
    }

    @Override
    public boolean isConnectServiceFlow() {
        return true;
    }

    @Override
    public Countdown getInputField() {
        // The input widget itself is handed out as the Countdown, so the presenter works on the
        // same view that setInputLabel and showError change.
        return mInput;
    }

    @Override
    public FormInput getSubmitInput() {
        return mSubmitButton;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Also reached through Activity.setTitle, possibly before setView.
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    @Override
    public void setDescription(CharSequence description) {
        // There is no null check here, so setView must have run first.
        mDescription.setText(description);
    }

    @Override
    public void setInputLabel(CharSequence label) {
        mInput.setLabel(label);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        mProgressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(CharSequence message) {
        // The error appears on the input field itself, not in a separate text view.
        mInput.setError(message);
    }
}
