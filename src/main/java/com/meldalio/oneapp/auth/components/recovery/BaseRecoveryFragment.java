/*
 * Abstract fragment base for the recovery form, serving as the RecoveryContract view in the
 * regular flow. A subclass supplies the layout through getLayoutId; onCreateView inflates it, and
 * onViewCreated looks up the five recovery views that the presenter callbacks below write into. It
 * matches BaseRecoveryActivity except that the views come from the inflated root,
 * isConnectServiceFlow returns false and getIllustrationView returns null.
 */
package com.meldalio.oneapp.auth.components.recovery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.resources.BaseFragment3;
import app.resources.Countdown;
import app.resources.FormInput;
import app.resources.R;
import app.resources.RecoveryContract;

/**
 * The recovery form shown inside the auth host: one field and a submit button.
 */
public abstract class BaseRecoveryFragment extends BaseFragment3<RecoveryContract.Presenter> implements RecoveryContract.View {
    protected TextView mTitle;
    protected TextView mDescription;
    protected AppEditText mInput;
    protected SubmitButton mSubmitButton;
    protected ProgressBar mProgressBar;

    /**
     * The layout must contain the five recovery ids, since each lookup in onViewCreated returns
     * null otherwise.
     */
    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitle = view.findViewById(R.id.recovery_title);
        mDescription = view.findViewById(R.id.recovery_description);
        mInput = view.findViewById(R.id.recovery_input);
        mSubmitButton = view.findViewById(R.id.recovery_submit);
        mProgressBar = view.findViewById(R.id.recovery_progress);
    }

    @Override
    public View getIllustrationView() {
        // This base form has no illustration view.
        return null;
    }

    @Override
    public boolean isConnectServiceFlow() {
        // False marks the regular flow; BaseRecoveryActivity returns true.
        return false;
    }

    @Override
    public Countdown getInputField() {
        // The input widget itself serves as the Countdown the presenter works with.
        return mInput;
    }

    @Override
    public FormInput getSubmitInput() {
        return mSubmitButton;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Unlike BaseRecoveryActivity there is no null check, so the views must be looked up
        // first.
        mTitle.setText(title);
    }

    @Override
    public void setDescription(CharSequence description) {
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
        // The error is shown on the input field itself.
        mInput.setError(message);
    }
}
