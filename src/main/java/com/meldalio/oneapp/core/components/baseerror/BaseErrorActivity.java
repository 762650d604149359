package com.meldalio.oneapp.core.components.baseerror;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.telekomme.R;

/**
 * Base of the full-screen error screens. A screen names its texts and whether its main button
 * retries the failed request or restarts the app; the close button and back leave it. The
 * ErrorScreenPresenter answers the screen that opened it.
 */
public abstract class BaseErrorActivity extends BaseActivity<ErrorScreenContract.Presenter>
        implements ErrorScreenContract.View {
    protected TextView mTitleView;
    protected TextView mMessageView;
    protected Button mMainButton;
    protected Button mCloseButton;

    /**
     * Members injection through the component.
     */
    protected abstract void inject();

    protected abstract int getTitleRes();

    /**
     * The message for the failure; error is null when the screen was opened without one.
     */
    protected abstract int getMessageRes(Throwable error);

    /**
     * True when the main button starts the app again instead of retrying.
     */
    protected boolean restartsApp() {
        return false;
    }

    @Override
    protected void initPresenter() {
        inject();
        setPresenter(new ErrorScreenPresenter(this, new ErrorScreenRouter(this), getIntent()));
    }

    @Override
    protected void setView() {
        setContentView(R.layout.error_screen);
        mTitleView = findViewById(R.id.error_screen_title);
        mMessageView = findViewById(R.id.error_screen_message);
        mMainButton = findViewById(R.id.error_screen_main_button);
        mCloseButton = findViewById(R.id.error_screen_close_button);
        mCloseButton.setText(mLanguageService.getText(R.string.error_screen_close));
        mCloseButton.setOnClickListener(v -> mPresenter.onClose());
        if (restartsApp()) {
            mMainButton.setText(mLanguageService.getText(R.string.error_screen_restart));
            mMainButton.setOnClickListener(v -> mPresenter.onRestart());
        } else {
            mMainButton.setText(mLanguageService.getText(R.string.error_screen_retry));
            mMainButton.setOnClickListener(v -> mPresenter.onRetry());
        }
    }

    @Override
    public void showError(Throwable error) {
        mTitleView.setText(mLanguageService.getText(getTitleRes()));
        mMessageView.setText(mLanguageService.getText(getMessageRes(error)));
    }

    @Override
    public void setRetryVisible(boolean visible) {
        mMainButton.setVisibility(visible || restartsApp() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        mPresenter.onClose();
    }
}
