/*
 * Confirmation screen shown after a Facebook sign-in. The presenter is attached through the auth
 * builder and pushes the profile into showProfile. The continue and close buttons send the user's
 * choice back to it. The widget fields are bound in onViewCreated, and showProfile returns early
 * while there is no view, so a profile pushed at that point is dropped.
 */
package com.meldalio.oneapp.auth.components.socialloginconfirmation;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import app.resources.AuthBuilder;
import app.resources.AuthComponentInjector;
import app.resources.ComponentContainer;
import app.resources.R;
import app.resources.SocialLoginContract;

/**
 * Shown after Facebook signed the user in: the Facebook profile, a button that signs in to the app
 * with that account and one that closes the screen.
 */
public class SocialLoginConfirmationFragment extends BaseFragment<SocialLoginContract.Presenter> implements SocialLoginContract.View {
    @Inject
    public AuthBuilder mAuthBuilder;
    private ImageView mImage;
    private TextView mName;
    private TextView mDescription;

    @Override
    protected void initPresenter() {
        ((AuthComponentInjector) ComponentContainer.get()).inject(this);
        this.mAuthBuilder.attachSocialLoginView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_social_login_confirmation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mImage = view.findViewById(R.id.social_login_image);
        mName = view.findViewById(R.id.social_login_name);
        mDescription = view.findViewById(R.id.social_login_description);
        SubmitButton continueButton = view.findViewById(R.id.social_login_continue);
        // Each click first calls onSocialLoginClick and then subscribeToLoginEvents, in this
        // order, and a repeated click repeats both calls.
        continueButton.setOnClickListener(v -> {
            mPresenter.onSocialLoginClick();
            mPresenter.subscribeToLoginEvents();
        });
        AppButton closeButton = view.findViewById(R.id.social_login_close);
        closeButton.setOnClickListener(v -> mPresenter.onCloseClick());
    }

    @Override
    public void showProfile(Uri image, String name, String description) {
        // Without a view the text fields may still be unbound, for example before onViewCreated.
        if (getView() == null) {
            return;
        }
        mName.setText(name);
        mDescription.setText(description);
        // A null or empty description hides the field. For example, "" gives GONE, while "Admin"
        // gives VISIBLE.
        mDescription.setVisibility(description == null || description.isEmpty() ? View.GONE : View.VISIBLE);
        // A null image leaves mImage showing whatever it held before. Picasso loads a non-null Uri
        // asynchronously into it.
        if (image != null) {
            Picasso.with(getViewContext()).load(image).into(mImage);
        }
    }
}
