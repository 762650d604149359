/*
 * Shows a vertical card, inflated from a layout and injected from the screen-lock component, where
 * the user turns the PIN on or off, changes it, or removes it after a confirm dialog. The
 * constructor flags pinSet and forProfile choose the profile texts and answer hasPin and
 * isProfileMode. The static handlers take the widget and call its presenter. setState, showError
 * and the dismiss handler call refresh, and the presenter pushes the stored state back through
 * setPinEnabled, which sets the switch and decides which buttons show.
 */
package com.meldalio.oneapp.screenlock.components.managepinwidget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.meldalio.telekomme.R;

import javax.inject.Inject;

import app.NavigationHost;
import app.resources.AnalyticsTracker;
import app.resources.ComponentContainer;
import app.resources.LanguageService;
import app.resources.LifecycleEvent;
import app.resources.ManagePinWidgetCheckedListener;
import app.resources.ManagePinWidgetDismissListener;
import app.resources.ManagePinWidgetFirstClickListener;
import app.resources.ManagePinWidgetSecondClickListener;
import app.resources.ManagePinWidgetThirdClickListener;
import app.resources.PinStatusCard;
import app.resources.PinStatusContract;
import app.resources.RatingAppDialog;
import app.resources.ScreenLockBuilder;
import app.resources.ScreenLockComponent;
import app.resources.ScreenLockContract;
import app.resources.ScreenLockNavigation.ScreenLockAction;
import app.resources.ScreenLockNavigation.ScreenLockState;
import io.reactivex.subjects.PublishSubject;

/**
 * The PIN card of the manage screen: a switch for the app lock (or, in profile mode, the profile
 * PIN), and buttons to change and remove the PIN. Each action opens the matching PIN flow on the
 * screen that shows the card.
 */
public class ManagePinWidget extends LinearLayout implements ScreenLockContract.ScreenLockView, PinStatusCard {

    @Inject
    public AnalyticsTracker mAnalyticsUtil;
    @Inject
    public ScreenLockBuilder mBuilder;
    @Inject
    public LanguageService mLanguageService;

    ScreenLockContract.ScreenLockPresenter mPresenter;
    PinStatusContract.PinStatusPresenter mListener;
    TextView mTitleText;
    TextView mDescriptionText;
    TextView mErrorText;
    Switch mPinSwitch;
    Button mChangeButton;
    Button mRemoveButton;
    View mHeader;
    /** Whether the profile has a profile PIN, as the server said. */
    private final boolean pinSet;
    private final boolean forProfile;
    private final PublishSubject<LifecycleEvent> lifecycle = PublishSubject.create();

    public ManagePinWidget(Context context) {
        // Defaults to no PIN and to the app lock rather than a profile, so the plain texts are
        // used and Remove shows whenever the PIN is on.
        this(context, false, false);
    }

    public ManagePinWidget(Context context, boolean pinSet, boolean forProfile) {
        super(context);
        this.pinSet = pinSet;
        this.forProfile = forProfile;
        setOrientation(VERTICAL);
        inflate(context, R.layout.manage_pin_widget, this);
        ((ScreenLockComponent) ComponentContainer.get()).inject(this);
        mHeader = findViewById(R.id.manage_pin_header);
        mTitleText = findViewById(R.id.manage_pin_title);
        mDescriptionText = findViewById(R.id.manage_pin_description);
        mErrorText = findViewById(R.id.manage_pin_error);
        mPinSwitch = findViewById(R.id.manage_pin_switch);
        mChangeButton = findViewById(R.id.manage_pin_change);
        mRemoveButton = findViewById(R.id.manage_pin_remove);
        // In profile mode the title and description use the profile strings; the error and button
        // texts are shared by both modes.
        mTitleText.setText(mLanguageService.getText(forProfile ? R.string.manage_profile_pin_title : R.string.manage_pin_title));
        mDescriptionText.setText(mLanguageService.getText(forProfile ? R.string.manage_profile_pin_description : R.string.manage_pin_description));
        mErrorText.setText(mLanguageService.getText(R.string.manage_pin_error));
        mChangeButton.setText(mLanguageService.getText(R.string.manage_pin_change));
        mRemoveButton.setText(mLanguageService.getText(R.string.manage_pin_remove));
        mChangeButton.setOnClickListener(new ManagePinWidgetFirstClickListener(this));
        mRemoveButton.setOnClickListener(new ManagePinWidgetSecondClickListener(this));
        mHeader.setOnClickListener(new ManagePinWidgetThirdClickListener(this));
        mBuilder.bindScreenLockPresenter(this);
        // The checked listener is attached after binding, so no checked state set before this line
        // reaches it.
        mPinSwitch.setOnCheckedChangeListener(new ManagePinWidgetCheckedListener(this));
    }

    @Override
    public void setPresenter(ScreenLockContract.ScreenLockPresenter presenter) {
        mPresenter = presenter;
        // The subscription must exist before CREATE, because a PublishSubject does not replay
        // events sent earlier.
        presenter.bindToLifecycle(lifecycle);
        // The presenter's interactor reads hasPin and isProfileMode, which are set by now.
        lifecycle.onNext(LifecycleEvent.CREATE);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Sends DESTROY into the lifecycle stream the presenter was bound to, once the card leaves
        // the window.
        lifecycle.onNext(LifecycleEvent.DESTROY);
    }

    /**
     * The switch: on starts setting a PIN, off starts removing it. A change made from code to show
     * the stored state starts nothing.
     */
    public static void onPinCheckedChanged(ManagePinWidget widget, boolean checked) {
        // A switch moved from code to match the stored state arrives here with checked equal to
        // isPinEnabled and returns. For example, stored on and setChecked(true) start nothing,
        // while a user turning the switch off gives false, which differs from true, so the remove
        // flow starts.
        if (checked == widget.mPresenter.isPinEnabled()) {
            return;
        }
        widget.mAnalyticsUtil.trackAction(checked ? "screen_lock_pin_on" : "screen_lock_pin_off");
        if (checked) {
            widget.mPresenter.onChangeClicked();
        } else {
            widget.mPresenter.onRemoveClicked();
        }
        // The switch shows the stored state until the flow has changed it.
        widget.mPresenter.refresh();
    }

    /**
     * "Change PIN".
     */
    public static void onFirstClick(ManagePinWidget widget) {
        widget.mAnalyticsUtil.trackAction("screen_lock_pin_change");
        widget.mPresenter.onChangeClicked();
    }

    /**
     * "Remove PIN": asks first.
     */
    public static void onSecondClick(ManagePinWidget widget) {
        RatingAppDialog.Builder builder = new RatingAppDialog.Builder(widget.getContext());
        builder.title = widget.mLanguageService.getText(R.string.manage_pin_remove_dialog_title);
        builder.message = widget.mLanguageService.getText(R.string.manage_pin_remove_dialog_message);
        builder.primaryButtonText = widget.mLanguageService.getText(R.string.manage_pin_remove_dialog_confirm);
        builder.primaryListener = view -> {
            widget.mAnalyticsUtil.trackAction("screen_lock_pin_remove");
            widget.mPresenter.onRemoveClicked();
        };
        builder.secondaryButtonText = widget.mLanguageService.getText(R.string.manage_pin_remove_dialog_cancel);
        builder.cancelable = Boolean.TRUE;
        builder.canceledOnTouchOutside = Boolean.TRUE;
        Dialog dialog = builder.create();
        // Back and touches outside may cancel the dialog; the dismiss listener lets the card show
        // the stored state again afterwards.
        dialog.setOnDismissListener(new ManagePinWidgetDismissListener(widget));
        dialog.show();
    }

    /**
     * The title row toggles the switch.
     */
    public static void onThirdClick(ManagePinWidget widget) {
        // toggle flips the checked state, so a tap on the title reaches the switch's checked
        // listener just as a tap on the switch does.
        widget.mPinSwitch.toggle();
    }

    /**
     * The removal dialog is gone: the card shows the stored state.
     */
    public static void onDismissed(ManagePinWidget widget) {
        widget.mPresenter.refresh();
    }

    @Override
    public ScreenLockState getState() {
        // With no presenter set yet, the state reads as INACTIVE.
        return mPresenter != null && mPresenter.isPinEnabled() ? ScreenLockState.ACTIVE : ScreenLockState.INACTIVE;
    }

    @Override
    public boolean hasPin() {
        return pinSet;
    }

    @Override
    public boolean isProfileMode() {
        return forProfile;
    }

    @Override
    public void setPinEnabled(boolean enabled) {
        // setChecked fires the attached checked listener when the state changes, because the
        // listener is not removed here.
        mPinSwitch.setChecked(enabled);
        mChangeButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
        // In profile mode the PIN can be removed only if the presenter's global settings allow it.
        // For example, forProfile true with getGlobalSettings() null gives removable false, so
        // Remove stays hidden even with the PIN on; outside profile mode Remove shows whenever the
        // PIN is on.
        boolean removable = !forProfile || (mPresenter != null && mPresenter.getGlobalSettings() != null
                && mPresenter.getGlobalSettings().isAllowRemovalOfProfilePin());
        mRemoveButton.setVisibility(enabled && removable ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the PIN flow on the screen that shows the card.
     */
    @Override
    public void showFragment(Fragment fragment) {
        mErrorText.setVisibility(View.GONE);
        // If the context is not a NavigationHost, no flow opens and only the error line is hidden.
        if (getContext() instanceof NavigationHost) {
            ((NavigationHost) getContext()).openFragment(fragment, true);
        }
    }

    @Override
    public void setListener(PinStatusContract.PinStatusPresenter listener) {
        mListener = listener;
    }

    @Override
    public void setState(ScreenLockAction state) {
        // Whatever action ended, the card clears the error line and asks the presenter for the
        // stored state again.
        mErrorText.setVisibility(View.GONE);
        mPresenter.refresh();
    }

    @Override
    public void showError() {
        // The error line stays until the next flow opens or setState runs, while refresh returns
        // the switch to the stored state.
        mErrorText.setVisibility(View.VISIBLE);
        mPresenter.refresh();
    }
}
