/*
 * Shows the recovery feedback for the regular flow, as a fragment serving as the presenter's
 * FeedbackView. newInstance stores the recovery type as an enum name and the value as a string in
 * the arguments, and getRecoveryType and getRecoveryValue read them back. initPresenter injects
 * dependencies and attaches the fragment to AuthBuilder. onCreateView inflates the layout, and
 * onViewCreated finds the title, message and done button and sends done clicks to the presenter.
 */
package com.meldalio.oneapp.auth.components.recovery.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldalio.oneapp.core.widgets.SubmitButton;

import javax.inject.Inject;

import app.resources.AuthBuilder;
import app.resources.AuthComponentInjector;
import app.resources.BaseFragment3;
import app.resources.ComponentContainer;
import app.resources.R;
import app.resources.RecoveryContract;

/**
 * Tells that the password or username instructions were sent, and leads back to the login form.
 */
public class RecoveryFeedbackFragment extends BaseFragment3<RecoveryContract.FeedbackPresenter> implements RecoveryContract.FeedbackView {
    /**
     * The strings are the same as ConnectServiceRecoveryFeedbackActivity's extra keys.
     */
    public static final String ARG_RECOVERY_TYPE = "Param.RecoveryType";
    public static final String ARG_RECOVERY_VALUE = "Param.RecoveryValue";

    @Inject
    public AuthBuilder mAuthBuilder;
    protected TextView mTitle;
    protected TextView mMessage;
    protected SubmitButton mDoneButton;

    /**
     * A null value is stored as is and is later returned as null by getRecoveryValue.
     */
    public static RecoveryFeedbackFragment newInstance(RecoveryContract.Type type, String value) {
        RecoveryFeedbackFragment fragment = new RecoveryFeedbackFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_RECOVERY_TYPE, type.name());
        arguments.putString(ARG_RECOVERY_VALUE, value);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        ((AuthComponentInjector) ComponentContainer.get()).inject(this);
        // Valid only after the injection above, since mAuthBuilder is null before it.
        mAuthBuilder.attachRecoveryFeedbackView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_recovery_feedback, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitle = view.findViewById(R.id.recovery_feedback_title);
        mMessage = view.findViewById(R.id.recovery_feedback_message);
        mDoneButton = view.findViewById(R.id.recovery_feedback_done);
        // mPresenter is looked up when the click happens, not when the listener is set.
        mDoneButton.setOnClickListener(v -> mPresenter.onDoneClicked());
    }

    @Override
    public View getIllustrationView() {
        // This screen has no illustration view.
        return null;
    }

    @Override
    public RecoveryContract.Type getRecoveryType() {
        // Both missing arguments and a missing key fall back to PASSWORD, while a name matching no
        // Type constant makes valueOf throw IllegalArgumentException.
        String type = getArguments() != null ? getArguments().getString(ARG_RECOVERY_TYPE) : null;
        return type != null ? RecoveryContract.Type.valueOf(type) : RecoveryContract.Type.PASSWORD;
    }

    @Override
    public boolean isConnectServiceFlow() {
        // False marks the regular flow; the connect-service activity returns true.
        return false;
    }

    @Override
    public String getRecoveryValue() {
        // Returns null when there are no arguments or no stored value.
        return getArguments() != null ? getArguments().getString(ARG_RECOVERY_VALUE) : null;
    }

    @Override
    public void setTitle(CharSequence title) {
        // There is no null check here, so onViewCreated must have run first.
        mTitle.setText(title);
    }

    @Override
    public void setMessage(CharSequence message) {
        mMessage.setText(message);
    }
}
