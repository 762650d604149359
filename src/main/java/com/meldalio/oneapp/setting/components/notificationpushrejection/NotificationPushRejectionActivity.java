/*
 * Shows a screen with a single continue button. initPresenter runs the settings injector and then
 * attaches this view through the injected navigator, cast to ConsentIntentFactory. onCreate, after
 * the base setup, hooks a ContinueButtonListener onto the button.
 */
package com.meldalio.oneapp.setting.components.notificationpushrejection;

import android.os.Bundle;

import butterknife.BindView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppButton;

import app.resources.AppResources2;
import app.resources.BaseView;
import app.resources.ComponentContainer;
import app.resources.ConsentIntentFactory;
import app.resources.SettingsViewInjector;
import app.ContinueButtonListener;
import javax.inject.Inject;
import app.NotificationPushRejectionView;
import app.resources.SettingNavigator;

/**
 * Screen with a single continue button. Its presenter type is BaseView.
 */
public class NotificationPushRejectionActivity extends BaseActivity<BaseView> implements NotificationPushRejectionView {
    @BindView(AppResources2.ViewIds.continueButton)
    AppButton mContinue;

    @Inject
    public SettingNavigator mSettingBuilder;

    @Override
    public void setView() {
        setContentView(AppResources2.LayoutIds.notificationPushRejection);
    }

    /**
     * The cast requires the injected SettingNavigator to also be a ConsentIntentFactory; if it is
     * not, a ClassCastException is thrown before the view is attached.
     */
    @Override
    public void initPresenter() {
        ((SettingsViewInjector) ComponentContainer.get()).injectNotificationPushRejection(this);
        ((ConsentIntentFactory) mSettingBuilder).attachNotificationPushRejectionView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContinue.setOnClickListener(new ContinueButtonListener(this));
    }

    public static void onContinueAction() {
    }
}
