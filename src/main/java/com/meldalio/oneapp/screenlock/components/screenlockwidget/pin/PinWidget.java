/*
 * Builds a PIN entry card and connects it to its presenter. The constructor finds the views and
 * limits the field to PinUtil.PIN_LENGTH digits. It wires the keyboard Done action and the submit
 * button to handleSubmitClick, and the cancel key to handleKeyClick; both static handlers call the
 * presenter. It binds the presenter only at the end. The presenter then drives the card through
 * showError, setProgressVisible, setPinEntryEnabled and onRetry, and setState retitles it for a
 * new step.
 */
package com.meldalio.oneapp.screenlock.components.screenlockwidget.pin;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.screenlock.components.screenlockwidget.BaseScreenLockCardWidget;
import com.meldalio.oneapp.screenlock.data.entity.PinUtil;
import com.meldalio.telekomme.R;

import app.resources.PinKeyClickListener;
import app.resources.PinSetupContract;
import app.resources.PinSubmitClickListener;
import app.resources.ScreenLockNavigation.ScreenLockAction;

/**
 * The PIN card: a 4-digit PIN field for the step the card was made for, a continue button and,
 * except on the unlock card, a cancel key.
 */
public class PinWidget extends BaseScreenLockCardWidget<PinSetupContract.Presenter> implements PinSetupContract.PinSetupView {

    /**
     * The entered PIN; the host reads it from a create card to make the confirm card.
     */
    public AppEditText mPinValueText;
    TextView mTitleText;
    Button mSubmitButton;
    Button mCancelKey;
    ProgressBar mProgress;
    /**
     * The text given to the constructor, returned unchanged by getConfirmationPin; on a confirm
     * card it holds the first entry from the create card.
     */
    private final String confirmationPin;

    public PinWidget(Context context, ScreenLockAction action, String text) {
        super(context, action);
        this.confirmationPin = text;
        inflate(context, R.layout.screen_lock_pin_card, this);
        mTitleText = findViewById(R.id.screen_lock_pin_title);
        mPinValueText = findViewById(R.id.screen_lock_pin_value);
        mSubmitButton = findViewById(R.id.screen_lock_pin_submit);
        mCancelKey = findViewById(R.id.screen_lock_pin_cancel);
        mProgress = findViewById(R.id.screen_lock_pin_progress);
        mPinValueText.setHint(mLanguageService.getText(R.string.screen_lock_pin_hint));
        // A numeric password type hides the digits. The length filter drops any digit typed past
        // PinUtil.PIN_LENGTH instead of rejecting the entry.
        mPinValueText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mPinValueText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PinUtil.PIN_LENGTH)});
        // Done on the keyboard submits just as the button does. Returning true consumes that
        // action; any other action returns false and keeps its default handling.
        mPinValueText.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                handleSubmitClick(this);
                return true;
            }
            return false;
        });
        mSubmitButton.setText(mLanguageService.getText(R.string.screen_lock_pin_submit));
        mSubmitButton.setOnClickListener(new PinSubmitClickListener(this));
        mCancelKey.setText(mLanguageService.getText(R.string.screen_lock_pin_cancel));
        mCancelKey.setOnClickListener(new PinKeyClickListener(this));
        // The base constructor sets the step without calling setState, so the title and cancel key
        // are set up here directly.
        showState();
        // Bound last, once every view and listener exists.
        mBuilder.bindPinSetupPresenter(this);
    }

    public static void handleSubmitClick(PinWidget widget) {
        // The old error is cleared before each submission, so a stale message does not stay beside
        // a new attempt.
        widget.mPinValueText.setError(null);
        widget.mPresenter.onSubmit(widget.mPinValueText.getValue());
    }

    /**
     * The cancel key.
     */
    public static void handleKeyClick(PinWidget widget) {
        widget.mPresenter.onCancelRequested();
    }

    @Override
    public void setState(ScreenLockAction action) {
        // The base stores the step first, so showState reads the new value.
        super.setState(action);
        showState();
    }

    private void showState() {
        mTitleText.setText(mLanguageService.getText(titleFor(state)));
        // The lock screen cannot be left from its card; back sends the app to the background.
        mCancelKey.setVisibility(state == ScreenLockAction.AUTHENTICATE_PIN ? View.GONE : View.VISIBLE);
    }

    /**
     * Steps without a case, CREATE among them, get the create title; REPLACE shares the unlock
     * title with AUTHENTICATE_PIN.
     */
    static int titleFor(ScreenLockAction action) {
        switch (action) {
            case CONFIRM:
                return R.string.screen_lock_title_confirm;
            case CHANGE:
                return R.string.screen_lock_title_change;
            case REMOVE:
                return R.string.screen_lock_title_remove;
            case PROFILE_CREATE:
                return R.string.screen_lock_title_profile_create;
            case PROFILE_CONFIRM:
                return R.string.screen_lock_title_profile_confirm;
            case PROFILE_CHANGE:
                return R.string.screen_lock_title_profile_change;
            case PROFILE_REMOVE:
                return R.string.screen_lock_title_profile_remove;
            case AUTHENTICATE_PIN:
            case REPLACE:
                return R.string.screen_lock_title_unlock;
            default:
                return R.string.screen_lock_title_create;
        }
    }

    @Override
    public String getConfirmationPin() {
        return confirmationPin;
    }

    @Override
    public void showError(CharSequence message) {
        // The error shows on the field itself; passing null clears it, as handleSubmitClick and
        // onRetry do.
        mPinValueText.setError(message);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        mProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
        // While progress shows, submit is disabled so the same entry cannot be sent twice; the
        // field itself stays editable.
        mSubmitButton.setEnabled(!visible);
    }

    @Override
    public void setPinEntryEnabled(boolean enabled) {
        mPinValueText.setEnabled(enabled);
        // setProgressVisible also sets the button's enabled flag, so whichever of the two calls
        // runs last decides it.
        mSubmitButton.setEnabled(enabled);
    }

    /**
     * Clears the entry and its error for a new attempt.
     */
    @Override
    public void onRetry() {
        mPinValueText.setText("");
        mPinValueText.setError(null);
    }
}
