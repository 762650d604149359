package app.resources;

import app.resources.ScreenLockNavigation.ScreenLockAction;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Presenter of the PIN card. On submit it checks the entry for the card's step:
 * <ul>
 * <li>CREATE, PROFILE_CREATE: a well-formed PIN is enough; the host takes it to the confirm card.</li>
 * <li>CONFIRM: it must match the first entry; the app PIN is then stored.</li>
 * <li>PROFILE_CONFIRM: it must match the first entry; the profile PIN is then set on the server.</li>
 * <li>CHANGE, REMOVE, AUTHENTICATE_PIN: it must be the stored app PIN; REMOVE then switches the
 * lock off, AUTHENTICATE_PIN unlocks the app after a short pause.</li>
 * <li>PROFILE_CHANGE: the server must accept it as the profile PIN.</li>
 * <li>PROFILE_REMOVE: the server must accept it, and then deletes the profile PIN.</li>
 * </ul>
 * After {@link #MAX_FAILURES} wrong app PINs in a row, PIN entry is blocked for
 * {@link #LOCKOUT_MILLIS}; the block is stored, so it outlasts the card.
 */
public final class PinSetupPresenter extends ScreenLockActionHandler {
    static final int MAX_FAILURES = 5;
    static final long LOCKOUT_MILLIS = 30_000L;
    /** How long the unlocked state shows before the lock screen closes. */
    static final long UNLOCK_DELAY_MILLIS = 300L;
    static final String PROFILE_ID_KEY = "ProfileId";

    protected final SessionVariables sessionVariables;
    protected final Prefs prefs;
    private Disposable lockoutTimer;

    public PinSetupPresenter(PinSetupContract.PinSetupView view, PinSetupContract.Interactor interactor, PinSetupContract.Router router,
                             LanguageService languageService, SessionVariables sessionVariables, Prefs prefs) {
        super(view, interactor, router, languageService);
        this.sessionVariables = sessionVariables;
        this.prefs = prefs;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInteractor.init();
        if (isLockedOut()) {
            startLockout();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLockoutTimer();
        destroyInteractor();
    }

    @Override
    public void onSubmit(String pin) {
        if (isLockedOut()) {
            startLockout();
            return;
        }
        if (!mInteractor.isValid(pin)) {
            mView.showError(languageService.getText(R.string.screen_lock_pin_invalid));
            return;
        }
        ScreenLockAction state = mView.getState();
        switch (state) {
            case CREATE:
            case PROFILE_CREATE:
                mView.onVerified();
                break;
            case CONFIRM:
                if (matchesFirstEntry(pin)) {
                    mInteractor.savePin(pin);
                    mView.onVerified();
                }
                break;
            case PROFILE_CONFIRM:
                if (matchesFirstEntry(pin)) {
                    run(mInteractor.setProfilePin(getProfileId(), pin), new ScreenLockActionRunnable(this, state, pin));
                }
                break;
            case CHANGE:
            case REMOVE:
            case AUTHENTICATE_PIN:
                if (!mInteractor.verifyPin(pin)) {
                    onWrongPin();
                } else if (state == ScreenLockAction.AUTHENTICATE_PIN) {
                    mView.setPinEntryEnabled(false);
                    mCompositeDisposable.add(Single.timer(UNLOCK_DELAY_MILLIS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                            .subscribe(new ScreenLockAcceptConsumer(this, ScreenLockAction.AUTHENTICATION_SUCCESS), this::onRequestFailed));
                } else {
                    if (state == ScreenLockAction.REMOVE) {
                        mInteractor.removePin();
                    }
                    mView.onVerified();
                }
                break;
            case PROFILE_CHANGE:
                run(mInteractor.validateProfilePin(getProfileId(), pin), new ScreenLockActionRunnable(this, state, pin));
                break;
            case PROFILE_REMOVE:
                run(mInteractor.validateProfilePin(getProfileId(), pin).andThen(mInteractor.deleteProfilePin(getProfileId())),
                        new ScreenLockCloseRunnable(this));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCancelRequested() {
        mCompositeDisposable.clear();
        mView.onCancel();
    }

    /**
     * The lockout is over: PIN entry opens again.
     */
    @Override
    public void onTimeoutExpired() {
        stopLockoutTimer();
        mInteractor.setTimeoutMillis(0L);
        mView.setPinEntryEnabled(true);
        mView.onRetry();
    }

    @Override
    protected void actionAccepted(ScreenLockAction action) {
        mView.reportAction(action);
    }

    @Override
    protected void pinAccepted(ScreenLockAction action, String pin) {
        mView.setProgressVisible(false);
        if (action == ScreenLockAction.PROFILE_CONFIRM) {
            mInteractor.setProfilePinSet(true);
        }
        mView.onVerified();
    }

    @Override
    protected void closed() {
        mView.setProgressVisible(false);
        mInteractor.setProfilePinSet(false);
        mView.onVerified();
    }

    private boolean matchesFirstEntry(String pin) {
        if (pin.equals(mView.getConfirmationPin())) {
            return true;
        }
        mView.onRetry();
        mView.showError(languageService.getText(R.string.screen_lock_pin_mismatch));
        return false;
    }

    private void onWrongPin() {
        int failures = mInteractor.registerFailure();
        if (failures >= MAX_FAILURES) {
            mInteractor.setTimeoutMillis(System.currentTimeMillis() + LOCKOUT_MILLIS);
            startLockout();
            return;
        }
        mView.onRetry();
        mView.showError(languageService.getText(R.string.screen_lock_pin_wrong, MAX_FAILURES - failures));
    }

    private boolean isLockedOut() {
        return mInteractor.getTimeoutMillis() > System.currentTimeMillis();
    }

    /**
     * Blocks PIN entry until the stored lockout ends, then calls {@link #onTimeoutExpired()}.
     */
    private void startLockout() {
        long remaining = Math.max(0L, mInteractor.getTimeoutMillis() - System.currentTimeMillis());
        mView.setPinEntryEnabled(false);
        mView.showError(languageService.getText(R.string.screen_lock_pin_locked, (int) Math.ceil(remaining / 1000.0)));
        stopLockoutTimer();
        lockoutTimer = Single.timer(remaining, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(tick -> onTimeoutExpired(), this::onRequestFailed);
        mCompositeDisposable.add(lockoutTimer);
    }

    private void stopLockoutTimer() {
        if (lockoutTimer != null) {
            mCompositeDisposable.remove(lockoutTimer);
            lockoutTimer = null;
        }
    }

    private void run(Completable request, Action onDone) {
        mView.setProgressVisible(true);
        mCompositeDisposable.add(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onDone, this::onRequestFailed));
    }

    private void onRequestFailed(Throwable throwable) {
        mView.setProgressVisible(false);
        mView.onRetry();
        String message = getErrorMessage(throwable);
        mView.showError(message == null || message.isEmpty() ? languageService.getText(R.string.screen_lock_error) : message);
    }

    private String getProfileId() {
        return prefs.storage.getStringValue(PROFILE_ID_KEY);
    }
}
