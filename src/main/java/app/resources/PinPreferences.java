package app.resources;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The stored settings of the app lock: the app PIN (as PinUtil's salted digest), whether the
 * profile has a profile PIN, the fingerprint switch, and the lockout after repeated wrong PINs.
 */
@Singleton
public class PinPreferences {
    static final String KEY_PIN = "screen_lock_pin";
    static final String KEY_PIN_FLAG = "screen_lock_profile_pin_flag";
    static final String KEY_FINGERPRINT = "screen_lock_fingerprint";
    static final String KEY_TIMEOUT = "screen_lock_timeout";
    static final String KEY_FAILURES = "screen_lock_failures";

    private final SharedPreferences preferences;
    private final FingerprintHelper fingerprintHelper;

    @Inject
    public PinPreferences(Context context) {
        this.preferences = context.getSharedPreferences(context.getPackageName() + ".screen_lock", Context.MODE_PRIVATE);
        this.fingerprintHelper = new FingerprintHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /**
     * Whether the app lock is on, that is an app PIN is stored.
     */
    public boolean isPinEnabled() {
        return preferences.getString(KEY_PIN, null) != null;
    }

    /**
     * The stored app PIN, as made by PinUtil.hash; null when the app lock is off.
     */
    public String getPinHash() {
        return preferences.getString(KEY_PIN, null);
    }

    /**
     * Switches the app lock on with this PIN digest, and starts with no wrong entries.
     */
    public void savePin(String pinHash) {
        preferences.edit().putString(KEY_PIN, pinHash).remove(KEY_FAILURES).remove(KEY_TIMEOUT).apply();
    }

    /**
     * Switches the app lock off: the PIN and the fingerprint switch go.
     */
    public void removePin() {
        preferences.edit().remove(KEY_PIN).remove(KEY_FINGERPRINT).remove(KEY_FAILURES).remove(KEY_TIMEOUT).apply();
    }

    /**
     * Whether the profile has a profile PIN on the server: "1" it has, "0" it has none.
     */
    public void savePinFlag(String pinFlag) {
        preferences.edit().putString(KEY_PIN_FLAG, pinFlag).apply();
    }

    public boolean isProfilePinEnabled() {
        return "1".equals(preferences.getString(KEY_PIN_FLAG, "0"));
    }

    /**
     * Whether fingerprints can unlock the app here: the app lock is on and the device reads
     * enrolled fingerprints.
     */
    public boolean isFingerprintEnabled() {
        return isPinEnabled() && fingerprintHelper.isAvailable();
    }

    /**
     * The user's fingerprint switch: whether the lock screen starts with the fingerprint card.
     */
    public boolean isEnabled() {
        return preferences.getBoolean(KEY_FINGERPRINT, false);
    }

    public void setEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_FINGERPRINT, enabled).apply();
    }

    /**
     * Until when (System.currentTimeMillis) PIN entry is blocked after too many wrong PINs; 0
     * when it is not.
     */
    public long getTimeoutMillis() {
        return preferences.getLong(KEY_TIMEOUT, 0L);
    }

    public void setTimeoutMillis(long timeoutMillis) {
        preferences.edit().putLong(KEY_TIMEOUT, timeoutMillis).apply();
    }

    /**
     * The wrong PINs entered since the last right one.
     */
    public int getFailureCount() {
        return preferences.getInt(KEY_FAILURES, 0);
    }

    public void setFailureCount(int failureCount) {
        preferences.edit().putInt(KEY_FAILURES, failureCount).apply();
    }
}
