package com.meldalio.oneapp.setting.components.tvpinreset;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import javax.inject.Inject;

import app.R;
import app.resources.ComponentContainer;
import app.resources.ConsentIntentFactory;
import app.resources.SettingsViewInjector;
import app.resources.TvPinResetContract;

/**
 * The TV PIN reset screen of the settings: the state of the TV PIN of the signed-in profile, and a
 * button that asks for the PIN to be reset, with the outcome of the request below it.
 */
public class TvPinResetActivity extends BaseActivity<TvPinResetContract.Presenter> implements TvPinResetContract.View {
    @Inject
    public ConsentIntentFactory mSettingBuilder;

    @Override
    public void setView() {
        setContentView(R.layout.settings_tv_pin_reset);
    }

    @Override
    public void initPresenter() {
        ((SettingsViewInjector) ComponentContainer.get()).injectTvPinReset(this);
        // Relies on the injection above; mSettingBuilder is null before it runs.
        mSettingBuilder.attachTvPinResetView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.tv_pin_reset_button).setOnClickListener(v -> mPresenter.onResetClicked());
    }

    @Override
    public void showStatus(CharSequence status) {
        this.<TextView>findViewById(R.id.tv_pin_status).setText(status);
    }

    @Override
    public void showMessage(CharSequence message) {
        TextView messageView = findViewById(R.id.tv_pin_message);
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLoading(boolean loading) {
        this.<SubmitButton>findViewById(R.id.tv_pin_reset_button).setProgress(loading ? 1 : 0);
    }

    @Override
    public void setResetEnabled(boolean enabled) {
        findViewById(R.id.tv_pin_reset_button).setEnabled(enabled);
    }
}
