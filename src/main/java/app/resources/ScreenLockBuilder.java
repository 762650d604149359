package app.resources;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.resources.ScreenLockNavigation.ScreenLockAction;

/**
 * Builds the screens of the app lock and wires their parts; ScreenLockFactory implements it.
 * Each bind method gives the view a new presenter with its interactor and router.
 */
public interface ScreenLockBuilder {
    /**
     * The card flow for the given step, as a fragment.
     */
    Fragment createFragment(ScreenLockAction screenLockAction);

    /**
     * The lock screen that covers the app until the user has unlocked it with the given step
     * (PIN or fingerprint).
     */
    Intent createVerificationIntent(Context context, ScreenLockAction screenLockAction);

    /**
     * The screen where the user sets up, changes or removes the app lock.
     */
    Intent createManageScreenLockIntent(Context context);

    /**
     * The same screen, opened to set the profile PIN.
     */
    Intent createProfilePinIntent(Context context);

    /**
     * The PIN switch card of the manage screen.
     */
    void bindScreenLockPresenter(ScreenLockContract.ScreenLockView view);

    /**
     * The fragment that hosts the cards of a flow.
     */
    void bindCardPresenter(ScreenLockContract2.ScreenLockCardView view);

    /**
     * The fingerprint card.
     */
    void bindFingerprintPresenter(ScreenLockFingerprintContracts.FingerprintView view);

    /**
     * The PIN card.
     */
    void bindPinSetupPresenter(PinSetupContract.PinSetupView view);

    /**
     * The fingerprint switch card of the manage screen.
     */
    void bindJuvoPresenter(JuvoContract.JuvoInteractorContract view);

    /**
     * The manage screen, which shows the cards that fit the PIN status.
     */
    void bindPinStatusPresenter(PinStatusContract.PinStatusPresenter view);
}
