/*
 * Keeps the app PIN on the device as pinUtil's hash through the inherited timeoutManager, which
 * also holds the wrong-entry count and the lockout end. The profile PIN calls build an
 * UpdatePinRequest and return the server's Completable without subscribing, so nothing is sent
 * until the caller subscribes.
 */
package app.resources;

import com.meldalio.oneapp.auth.api.request.UpdatePinRequest;
import com.meldalio.oneapp.screenlock.data.entity.PinUtil;

import io.reactivex.Completable;

/**
 * Interactor of the PIN card. The app PIN is kept on the device, as PinUtil's digest in
 * PinPreferences; the profile PIN is checked, set and deleted on the server through
 * ScreenLockApi (profilePin/validate, profilePin/modify).
 */
public final class PinSetupInteractor extends BaseTimeoutPresenter<PinSetupContract.Presenter> implements PinSetupContract.Interactor {
    /** The action of the profilePin/modify body that deletes the profile PIN. */
    static final String ACTION_DELETE = "delete";

    protected final PinUtil pinUtil;
    protected final ScreenLockApi screenLockApi;

    public PinSetupInteractor(PinPreferences pinPreferences, PinUtil pinUtil, ScreenLockApi screenLockApi) {
        super(pinPreferences);
        this.pinUtil = pinUtil;
        this.screenLockApi = screenLockApi;
    }

    @Override
    public boolean isValid(String pin) {
        return pinUtil.isValid(pin);
    }

    @Override
    public boolean verifyPin(String pin) {
        boolean matches = pinUtil.matches(pin, timeoutManager.getPinHash());
        // A right PIN clears both the wrong-entry count and the lockout end, so the next wrong
        // entry counts from 1 again.
        if (matches) {
            timeoutManager.setFailureCount(0);
            timeoutManager.setTimeoutMillis(0L);
        }
        return matches;
    }

    @Override
    public void savePin(String pin) {
        // Only the hash reaches storage; verifyPin later compares an entry against this stored
        // hash.
        timeoutManager.savePin(pinUtil.hash(pin));
    }

    @Override
    public void removePin() {
        timeoutManager.removePin();
    }

    @Override
    public int registerFailure() {
        // Read, add one, write back: a stored count of 4 becomes 5, and 5 is returned to the
        // caller.
        int failures = timeoutManager.getFailureCount() + 1;
        timeoutManager.setFailureCount(failures);
        return failures;
    }

    @Override
    public long getTimeoutMillis() {
        return timeoutManager.getTimeoutMillis();
    }

    @Override
    public Completable validateProfilePin(String profileId, String pin) {
        UpdatePinRequest request = new UpdatePinRequest();
        request.setProfileId(profileId);
        request.setProfilePIN(pin);
        return screenLockApi.api.validatePin(request);
    }

    @Override
    public Completable setProfilePin(String profileId, String pin) {
        UpdatePinRequest request = new UpdatePinRequest();
        request.setProfileId(profileId);
        request.setProfilePIN(pin);
        return screenLockApi.api.modifyPin(request);
    }

    @Override
    public Completable deleteProfilePin(String profileId) {
        // Unlike setProfilePin, this body carries no PIN, only the profile id and the "delete"
        // action, and goes to the same modifyPin call.
        UpdatePinRequest request = new UpdatePinRequest();
        request.setProfileId(profileId);
        request.setAction(ACTION_DELETE);
        return screenLockApi.api.modifyPin(request);
    }

    @Override
    public void setProfilePinSet(boolean pinSet) {
        // The flag is stored as the string "1" or "0", not as a boolean.
        timeoutManager.savePinFlag(pinSet ? "1" : "0");
    }
}
