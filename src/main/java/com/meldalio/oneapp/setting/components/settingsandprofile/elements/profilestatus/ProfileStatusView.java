/*
 * Shows the name and e-mail of the profile held by the profile repository, and opens profile
 * management on a tap. Each constructor injects the public fields before init runs, so the
 * layout's labels and the click handler can use them. The view subscribes to the repository's
 * profile stream while attached and disposes of it on detach. Only successful states that carry
 * data reach showProfile, on the main thread. A stream error hides the whole view.
 */
package com.meldalio.oneapp.setting.components.settingsandprofile.elements.profilestatus;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.data.entities.profile.Profile;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import app.resources.ComponentContainer;
import app.resources.LanguageService;
import app.resources.ProfileRepository;
import app.resources.R;
import app.resources.SettingNavigator;
import app.resources.SettingsViewInjector;

/**
 * The profile's status on the settings landing: the signed-in user's name and e-mail address as
 * the profile holds them, shown while the view is attached; a tap opens the profile's management.
 */
public class ProfileStatusView extends LinearLayout {

    public ProfileRepository mProfileRepository;
    public SettingNavigator mSettingBuilder;
    public LanguageService mLanguageService;

    private TextView nameView;
    private TextView emailView;
    /**
     * Set on each attach and disposed on detach, so a reattached view holds only its newest
     * subscription.
     */
    private Disposable subscription;

    public ProfileStatusView(Context context) {
        super(context);
        ((SettingsViewInjector) ComponentContainer.get()).injectProfileStatus(this);
        // init reads mLanguageService, so it has to run after the injection line above.
        init();
    }

    public ProfileStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((SettingsViewInjector) ComponentContainer.get()).injectProfileStatus(this);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.settings_profile_status, this);
        nameView = findViewById(R.id.profile_status_name);
        emailView = findViewById(R.id.profile_status_email);
        ((TextView) findViewById(R.id.profile_status_manage)).setText(mLanguageService.getText(R.string.profile_status_manage));
        // The intent is built at tap time, so the navigator is used only when the user taps.
        setOnClickListener(v -> getContext().startActivity(mSettingBuilder.createProfileSecondaryIntent(getContext())));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Loading, failed and empty states are filtered out, so the last profile shown stays on
        // screen until a newer successful one arrives.
        subscription = mProfileRepository.profileStream
                .filter(state -> state.hasStatus(StreamData.Status.SUCCESS) && state.getData() != null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> showProfile(state.getData()), error -> setVisibility(View.GONE));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Guards against a detach that comes before any attach has set the subscription.
        if (subscription != null) {
            subscription.dispose();
        }
        super.onDetachedFromWindow();
    }

    private void showProfile(Profile profile) {
        // Missing parts become empty before joining, so a first name "Ana" with no last name gives
        // "Ana " and trims to "Ana"; with both missing the result is empty and the name row hides.
        String name = TextUtils.join(" ", new String[]{nonNull(profile.getFirstName()), nonNull(profile.getLastName())}).trim();
        nameView.setText(name);
        nameView.setVisibility(name.isEmpty() ? View.GONE : View.VISIBLE);
        emailView.setText(profile.getEmail());
        // A null or empty address hides the e-mail row, while the text is still set.
        emailView.setVisibility(TextUtils.isEmpty(profile.getEmail()) ? View.GONE : View.VISIBLE);
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
