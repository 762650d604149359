/*
 * Screen listing the registration methods. The presenter is attached through the auth builder and
 * drives the view: it shows or hides the SMS and e-mail buttons and may put a message into the
 * empty text. Button clicks go straight back to the presenter. The widget fields are bound only in
 * onViewCreated, so the setters and showNoMethods must not be called before then.
 */
package com.meldalio.oneapp.auth.components.registrationmethodselector;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldalio.oneapp.core.widgets.AppButton;

import javax.inject.Inject;

import app.resources.AuthBuilder;
import app.resources.AuthComponentInjector;
import app.resources.BaseFragment3;
import app.resources.ComponentContainer;
import app.resources.R;
import app.resources.RegistrationMethodContract;

/**
 * Lets a new user choose how to register: with a PIN sent by SMS or by e-mail.
 */
public class RegistrationMethodSelectorFragment extends BaseFragment3<RegistrationMethodContract.Presenter> implements RegistrationMethodContract.View {
    @Inject
    public AuthBuilder mAuthBuilder;
    /**
     * These three fields are null until onViewCreated finds them in the inflated layout.
     */
    protected AppButton mSmsButton;
    protected AppButton mEmailButton;
    protected TextView mEmptyText;

    public static RegistrationMethodSelectorFragment newInstance() {
        return new RegistrationMethodSelectorFragment();
    }

    @Override
    protected void initPresenter() {
        ((AuthComponentInjector) ComponentContainer.get()).inject(this);
        mAuthBuilder.attachRegistrationMethodView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_registration_method_selector, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSmsButton = view.findViewById(R.id.registration_method_sms);
        mEmailButton = view.findViewById(R.id.registration_method_email);
        mEmptyText = view.findViewById(R.id.registration_method_empty);
        // The lambdas read mPresenter when a click happens, not here, so they use whatever
        // presenter the base class holds at that moment.
        mSmsButton.setOnClickListener(v -> mPresenter.onSmsClicked());
        mEmailButton.setOnClickListener(v -> mPresenter.onEmailClicked());
    }

    @Override
    public View getIllustrationView() {
        // This screen has no illustration, so callers of the contract get null.
        return null;
    }

    @Override
    public void setSmsVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden button takes no space and the remaining one
        // moves up.
        mSmsButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEmailVisible(boolean visible) {
        mEmailButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNoMethods(CharSequence message) {
        // The text is set before the view is made visible. Nothing in this class hides it again.
        mEmptyText.setText(message);
        mEmptyText.setVisibility(View.VISIBLE);
    }
}
