package com.meldalio.oneapp.screenlock.components.screenlockwidget.fingerprint;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldalio.oneapp.screenlock.components.screenlockwidget.BaseScreenLockCardWidget;
import com.meldalio.telekomme.R;

import app.resources.FingerprintAnimatorListener;
import app.resources.FingerprintClickListener;
import app.resources.ScreenLockFingerprintContracts;
import app.resources.ScreenLockNavigation.FingerprintStatus;
import app.resources.ScreenLockNavigation.ScreenLockAction;

/**
 * The fingerprint card of the lock screen: it listens for a fingerprint while it is shown, shows
 * how the reader answered, and offers the PIN instead.
 */
public class FingerprintWidget extends BaseScreenLockCardWidget<ScreenLockFingerprintContracts.FingerprintPresenter>
        implements ScreenLockFingerprintContracts.FingerprintView {

    private static final int COLOR_ERROR = Color.rgb(0xD3, 0x2F, 0x2F);
    private static final int COLOR_SUCCESS = Color.rgb(0x38, 0x8E, 0x3C);

    TextView mTitleText;
    ImageView mFingerprintIcon;
    TextView mStatusText;
    Button mUsePinButton;
    private ValueAnimator statusAnimator;
    private int defaultStatusColor;

    public FingerprintWidget(Context context, ScreenLockAction action) {
        super(context, action);
        inflate(context, R.layout.screen_lock_fingerprint_card, this);
        mTitleText = findViewById(R.id.screen_lock_fingerprint_title);
        mFingerprintIcon = findViewById(R.id.screen_lock_fingerprint_icon);
        mStatusText = findViewById(R.id.screen_lock_fingerprint_status);
        mUsePinButton = findViewById(R.id.screen_lock_fingerprint_use_pin);
        defaultStatusColor = mStatusText.getCurrentTextColor();
        mTitleText.setText(mLanguageService.getText(R.string.screen_lock_fingerprint_title));
        mUsePinButton.setText(mLanguageService.getText(R.string.screen_lock_fingerprint_use_pin));
        mUsePinButton.setOnClickListener(new FingerprintClickListener(this));
        // Touching the icon after a failure listens again.
        mFingerprintIcon.setOnClickListener(view -> mPresenter.onRetry());
        showPrompt();
        mBuilder.bindFingerprintPresenter(this);
    }

    /**
     * The "use PIN" button: the reader stops and the PIN card takes over.
     */
    public static void handleClick(FingerprintWidget widget) {
        widget.mPresenter.stopFingerprintReader();
        widget.mPresenter.showPinCard();
    }

    /**
     * A frame of the status animation: the icon pulses.
     */
    public static void handleAnimationUpdate(FingerprintWidget widget, ValueAnimator animation) {
        float scale = (Float) animation.getAnimatedValue();
        widget.mFingerprintIcon.setScaleX(scale);
        widget.mFingerprintIcon.setScaleY(scale);
    }

    /**
     * The card is shown (again): it asks for a fingerprint.
     */
    @Override
    public void setState(ScreenLockAction action) {
        super.setState(action);
        showPrompt();
    }

    private void showPrompt() {
        mStatusText.setTextColor(defaultStatusColor);
        mStatusText.setText(mLanguageService.getText(R.string.screen_lock_fingerprint_hint));
    }

    @Override
    public void setFingerprintRecognitionStatus(FingerprintStatus status, String message) {
        switch (status) {
            case SUCCESS:
                mStatusText.setTextColor(COLOR_SUCCESS);
                break;
            case ERROR:
                mStatusText.setTextColor(COLOR_ERROR);
                break;
            default:
                mStatusText.setTextColor(defaultStatusColor);
                break;
        }
        mStatusText.setText(message == null || message.isEmpty() ? mLanguageService.getText(R.string.screen_lock_fingerprint_hint) : message);
        animateStatus();
    }

    private void animateStatus() {
        if (statusAnimator != null) {
            statusAnimator.cancel();
        }
        statusAnimator = ValueAnimator.ofFloat(1f, 1.2f, 1f);
        statusAnimator.setDuration(300L);
        statusAnimator.addUpdateListener(new FingerprintAnimatorListener(this));
        statusAnimator.start();
    }

    @Override
    public void setPinEnabled(boolean enablePin) {
        mUsePinButton.setVisibility(enablePin ? View.VISIBLE : View.GONE);
    }

    /**
     * A retry from the presenter shows the prompt again.
     */
    @Override
    public void onRetry() {
        showPrompt();
    }

    /**
     * The card's time on the screen is over: besides stopping, its presenter lets go of the
     * card's lifecycle.
     */
    @Override
    public void detachFromHost() {
        boolean wasAttached = isAttachedToHost();
        super.detachFromHost();
        if (statusAnimator != null) {
            statusAnimator.cancel();
        }
        if (wasAttached && mPresenter != null) {
            mPresenter.onTimeoutExpired();
        }
    }
}
