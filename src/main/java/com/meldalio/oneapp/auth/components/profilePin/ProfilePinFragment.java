/*
 * Screen for entering a profile PIN. It inflates the create-pin layout, gives the presenter its
 * PIN field, continue button and illustration through the view contract, and keeps a
 * remaining-characters label in step with the PIN field. initPresenter has to run before the view
 * is used, because it injects mBuilder and attaches this view, and onViewCreated then reads
 * mPresenter. The public static helpers take the fragment as an argument. They remove or re-add
 * the counter watcher, pass confirmation to the presenter, open a confirmation dialog, or change
 * the shared dialogShown flag.
 */
package com.meldalio.oneapp.auth.components.profilePin;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import java.util.concurrent.atomic.AtomicBoolean;

import app.resources.AuthBuilder;
import app.resources.AuthComponentInjector;
import app.resources.BaseFragment3;
import app.resources.ComponentContainer;
import app.resources.Countdown;
import app.resources.FormInput;
import javax.inject.Inject;
import app.resources.ProfilePinClickListener;
import app.resources.ProfilePinContract;
import app.resources.ProfilePinDialogPrimaryListener;
import app.resources.ProfilePinDialogSecondaryListener;
import app.resources.ProfilePinDismissListener;
import app.resources.ProfilePinVisibilityAfterListener;
import app.resources.ProfilePinVisibilityBeforeListener;
import app.resources.RatingAppDialog;
import app.resources.ResourceIds2;

public class ProfilePinFragment extends BaseFragment3<ProfilePinContract.Presenter> implements ProfilePinContract.ViewContract {
    @Inject public AuthBuilder mBuilder;
    @BindView(ResourceIds2.id.auth_chars_remaining_text) TextView mCharsRemainingText;
    @BindView(ResourceIds2.id.auth_button_continue) SubmitButton mContinueButton;
    @BindView(ResourceIds2.id.auth_illustration) ImageView mIllustrationView;
    @BindView(ResourceIds2.id.auth_pin_value_text) AppEditText mPinValueText;
    @BindView(ResourceIds2.id.auth_button_reset) SubmitButton mResetButton;
    /**
     * Created once in onViewCreated and kept in this field so the static helpers can remove and
     * re-add that same instance.
     */
    protected TextWatcher charsRemainingWatcher;
    private RatingAppDialog dialog;
    /**
     * The count the label starts from; resetMaxPinLength sets it back to 4 together with the
     * matching input filter.
     */
    protected int maxPinLength = 4;
    /**
     * showConfirmationDialog clears this flag and the setDialogShown helpers raise it; being
     * atomic, each read or write is seen whole across threads.
     */
    private final AtomicBoolean dialogShown = new AtomicBoolean();

    /**
     * After each edit it shows how many digits are still allowed, never below zero. With
     * maxPinLength 4, two typed digits give 2, and six pasted digits give max(-2, 0) = 0.
     */
    protected final class CharsRemainingWatcher implements TextWatcher {
        @Override
        public final void afterTextChanged(Editable editable) {
            int max = Math.max(ProfilePinFragment.this.maxPinLength - editable.length(), 0);
            ProfilePinFragment.this.mCharsRemainingText.setText(ProfilePinFragment.this.mLanguageService.getText(ResourceIds2.string.onboarding_create_pin_remaining_label, Integer.valueOf(max)));
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }
    }

    @Override
    public void initPresenter() {
        ((AuthComponentInjector) ComponentContainer.get()).inject(this);
        // mBuilder stays null until the inject call above fills it, so this order has to hold.
        this.mBuilder.attach(this);
    }

    @Override
    public final View getIllustrationView() {
        return this.mIllustrationView;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(ResourceIds2.layout.auth_fragment_create_pin, viewGroup, false);
    }

    @Override
    public final Countdown getFormView() {
        return this.mPinValueText;
    }

    @Override
    public final void resetMaxPinLength() {
        this.maxPinLength = 4;
        // The filter caps input at the same 4 characters the counter uses, so the label and the
        // field agree on the limit.
        this.mPinValueText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
    }

    @Override
    public final void showError(CharSequence charSequence) {
        this.mPinValueText.setError(charSequence);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.mResetButton.setOnClickListener(new ProfilePinClickListener(this));
        // 0 is View.VISIBLE and 8 is View.GONE, so the reset button takes no space when the
        // presenter disables reset.
        this.mResetButton.setVisibility(this.mPresenter.isResetEnabled() ? 0 : 8);
        this.charsRemainingWatcher = new CharsRemainingWatcher();
        // The watcher otherwise runs only on edits, so priming it with empty text shows the full
        // count (4 by default) before anything is typed.
        this.charsRemainingWatcher.afterTextChanged(Editable.Factory.getInstance().newEditable(""));
        this.mPinValueText.addTextChangedListener(this.charsRemainingWatcher);
        this.mPinValueText.setOnPasswordVisibilityButtonClickBeforeListener(new ProfilePinVisibilityBeforeListener(this));
        this.mPinValueText.setOnPasswordVisibilityButtonClickAfterListener(new ProfilePinVisibilityAfterListener(this));
    }

    @Override
    public final FormInput getSubmitButton() {
        return this.mContinueButton;
    }

    @Override
    public final void showLoading(boolean z) {
        // On true, one indeterminate dialog is made on first use and reused after that. On false,
        // it is dismissed only if it was ever made, so hiding before any show does nothing.
        if (z) {
            if (this.dialog == null) {
                RatingAppDialog.Builder builder = new RatingAppDialog.Builder(getViewContext());
                builder.indeterminate = Boolean.TRUE;
                this.dialog = new RatingAppDialog(builder);
            }
            this.dialog.show();
            return;
        }
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    public static void showConfirmationDialog(ProfilePinFragment fragment) {
        // The flag is cleared before the dialog is built, so it starts false each time the dialog
        // opens.
        fragment.dialogShown.set(false);
        RatingAppDialog.Builder builder = new RatingAppDialog.Builder(fragment.getViewContext());
        builder.title = fragment.mLanguageService.getText(ResourceIds2.string.profile_pin_dialog_title, new Object[0]);
        builder.message = fragment.mLanguageService.getText(ResourceIds2.string.profile_pin_dialog_message, new Object[0]);
        builder.primaryButtonText = fragment.mLanguageService.getText(ResourceIds2.string.profile_pin_dialog_primary_button, new Object[0]);
        builder.primaryListener = new ProfilePinDialogPrimaryListener(fragment);
        builder.secondaryButtonText = fragment.mLanguageService.getText(ResourceIds2.string.profile_pin_dialog_secondary_button, new Object[0]);
        builder.secondaryListener = new ProfilePinDialogSecondaryListener(fragment);
        // Both the back key and a touch outside the dialog cancel it.
        builder.cancelable = Boolean.TRUE;
        builder.canceledOnTouchOutside = Boolean.TRUE;
        Dialog confirmationDialog = builder.create();
        // The dismiss listener is set before show, so it is in place however the dialog closes,
        // including by cancel.
        confirmationDialog.setOnDismissListener(new ProfilePinDismissListener(fragment));
        confirmationDialog.show();
    }

    /**
     * removeTextChangedListener matches by instance, so this works only on the watcher stored in
     * onViewCreated.
     */
    public static void detachCharsRemainingWatcher(ProfilePinFragment fragment) {
        fragment.mPinValueText.removeTextChangedListener(fragment.charsRemainingWatcher);
    }

    public static void attachCharsRemainingWatcher(ProfilePinFragment fragment) {
        fragment.mPinValueText.addTextChangedListener(fragment.charsRemainingWatcher);
    }

    /**
     * Confirmation is handed wholly to the presenter; the fragment checks nothing itself.
     */
    public static void confirm(ProfilePinFragment fragment) {
        fragment.mPresenter.confirm();
    }

    public static void setDialogShown(ProfilePinFragment fragment) {
        fragment.dialogShown.set(true);
    }

    /**
     * Sets the flag only while it is false; the flag ends true either way.
     */
    public static void setDialogShownIfUnset(ProfilePinFragment fragment) {
        if (!fragment.dialogShown.get()) {
            fragment.dialogShown.set(true);
        }
    }
}
