/*
 * Stores the login session in a PreferenceStore under fixed "Preferences." keys: tokens, expiry
 * times, the phone number, a serialized Pin, session cookies and a few flags. Each setter writes
 * one key and the matching getter reads that same key back, so the two must keep the same key
 * string. The getters marked as overrides let other code read the session through the CmsSource
 * interface. Expiry numbers are kept as decimal strings and the Pin as Gson JSON text, while the
 * phone number goes through the NameFormatter before it is written.
 */
package app.resources;

import com.google.gson.Gson;
import com.meldalio.oneapp.core.data.entity.Pin;

public class AuthPreferences implements CmsSource {
    /**
     * Used only to turn a Pin into JSON text and back for the PIN_ENTITY key.
     */
    protected final Gson gson;
    /**
     * Backing key-value store; every accessor in this class reads or writes it under a key
     * starting with "Preferences.".
     */
    protected final PreferenceStore loginPreferences;
    /**
     * Applied to the phone number on write in setPhoneNumber and again on read in
     * getStoredPhoneNumber.
     */
    protected final NameFormatter cipher;

    public AuthPreferences(PreferenceStore preferenceStore, Gson gson2, NameFormatter nameFormatter) {
        this.loginPreferences = preferenceStore;
        this.gson = gson2;
        this.cipher = nameFormatter;
    }

    public final void setAccessToken(String token) {
        this.loginPreferences.putString("Preferences.ACCESS_TOKEN", token);
    }

    public final String getAccessToken() {
        // Passes "" as the default for a missing token.
        return this.loginPreferences.getString("Preferences.ACCESS_TOKEN", "");
    }

    public final void setFirstOnBoarding(boolean isFirst) {
        this.loginPreferences.putBoolean("Preferences.FIRST_ON_BOARDING", isFirst);
    }

    public final boolean isFirstOnBoarding() {
        // Defaults to true, so with nothing stored the onboarding counts as the first one until
        // setFirstOnBoarding(false) is written.
        return this.loginPreferences.getBoolean("Preferences.FIRST_ON_BOARDING", true);
    }

    @Override
    public final String getAuthorizationHeader() {
        // Reads the same key as getAccessToken; with no token stored the result is just "Bearer "
        // with its trailing space.
        return "Bearer " + this.loginPreferences.getString("Preferences.ACCESS_TOKEN", "");
    }

    public final Long getAccessExpireAt() {
        // The expiry is kept as decimal text and parsed here; for stored "3600" the method returns
        // 3600L.
        String value = this.loginPreferences.getValue("Preferences.ACCESS_EXPIRE_AT");
        if ((value == null || value.isEmpty()) ? false : true) {
            return Long.valueOf(this.loginPreferences.getValue("Preferences.ACCESS_EXPIRE_AT"));
        }
        // Null or empty stored text gives 0 instead of a parse error; non-numeric text still makes
        // Long.valueOf throw NumberFormatException.
        return 0L;
    }

    public final void setAccessExpireAt(Long l) {
        if (l != null) {
            this.loginPreferences.putString("Preferences.ACCESS_EXPIRE_AT", l.toString());
            return;
        }
        // A null expiry is still written, as null, while setRefreshExpireAt leaves the old value
        // in place.
        this.loginPreferences.putString("Preferences.ACCESS_EXPIRE_AT", null);
    }

    public final void setIdToken(String id) {
        this.loginPreferences.putString("Preferences.ID_TOKEN", id);
    }

    @Override
    public final String getIdToken() {
        return this.loginPreferences.getString("Preferences.ID_TOKEN", "");
    }

    public final void setRefreshToken(String refreshToken) {
        this.loginPreferences.putString("Preferences.REFRESH_TOKEN", refreshToken);
    }

    public final String getRefreshToken() {
        // Uses getValue with no default, unlike getAccessToken and getIdToken, so a missing key
        // returns whatever the store gives for it.
        return this.loginPreferences.getValue("Preferences.REFRESH_TOKEN");
    }

    public final void clearRefreshToken() {
        this.loginPreferences.remove("Preferences.REFRESH_TOKEN");
    }

    public final Long getRefreshExpireAt() {
        // Precondition: a numeric expiry must already be stored, since Long.valueOf throws
        // NumberFormatException on null or non-numeric text and there is no empty check here.
        return Long.valueOf(this.loginPreferences.getValue("Preferences.REFRESH_EXPIRE_AT"));
    }

    public final void setRefreshExpireAt(Long l) {
        // A null argument writes nothing and keeps the previously stored expiry.
        if (l != null) {
            this.loginPreferences.putString("Preferences.REFRESH_EXPIRE_AT", l.toString());
        }
    }

    public final String getStoredPhoneNumber() {
        // setPhoneNumber already stored the formatted form, so this applies the formatter a second
        // time to that formatted text.
        return this.cipher.format(this.loginPreferences.getString("Preferences.PHONE_NUMBER", ""));
    }

    @Override
    public final String getPhoneNumber() {
        // Returns the text as setPhoneNumber wrote it, already formatted, with "" as the default.
        return this.loginPreferences.getString("Preferences.PHONE_NUMBER", "");
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.loginPreferences.putString("Preferences.PHONE_NUMBER", this.cipher.format(phoneNumber));
    }

    public final void setPin(Pin pin) {
        // A null Pin becomes the JSON literal null, which getPin turns back into null.
        this.loginPreferences.putString("Preferences.PIN_ENTITY", this.gson.toJson(pin));
    }

    public final Pin getPin() {
        String value = this.loginPreferences.getValue("Preferences.PIN_ENTITY");
        // No stored entry gives null without calling Gson.
        if (value == null) {
            return null;
        }
        return this.gson.fromJson(value, Pin.class);
    }

    @Override
    public final String getRememberMeCookies() {
        // The cookie and session getters use getValue with no default and read back the key their
        // matching setter writes.
        return this.loginPreferences.getValue("Preferences.REMEMBER_ME_COOKIES");
    }

    @Override
    public final String getKeycloakSessionCookies() {
        return this.loginPreferences.getValue("Preferences.KEYCLOAK_SESSION_COOKIES");
    }

    @Override
    public final String getKeycloakSessionIdentity() {
        return this.loginPreferences.getValue("Preferences.KEYCLOAK_SESSION_IDENTITY");
    }

    public final void setRememberMeCookies(String cookies) {
        this.loginPreferences.putString("Preferences.REMEMBER_ME_COOKIES", cookies);
    }

    public final void setKeycloakSessionCookies(String cookies) {
        this.loginPreferences.putString("Preferences.KEYCLOAK_SESSION_COOKIES", cookies);
    }

    public final void setKeycloakSessionIdentity(String identity) {
        this.loginPreferences.putString("Preferences.KEYCLOAK_SESSION_IDENTITY", identity);
    }

    public final boolean isProfilePinScreenShown() {
        // Like the other flags below, this defaults to false when nothing is stored.
        return this.loginPreferences.getBoolean("Preferences.PROFILE_PIN_SCREEN_SHOWN", false);
    }

    public final void setProfilePinScreenShown(boolean isProfilePinScreenShown) {
        this.loginPreferences.putBoolean("Preferences.PROFILE_PIN_SCREEN_SHOWN", isProfilePinScreenShown);
    }

    public final void setRestrictedAccessEnabled(boolean isRestrictedAccessEnabled) {
        this.loginPreferences.putBoolean("Preferences.ENABLE_RESTRICTED_ACCESS_FLOW", isRestrictedAccessEnabled);
    }

    public final boolean isRestrictedAccessEnabled() {
        return this.loginPreferences.getBoolean("Preferences.ENABLE_RESTRICTED_ACCESS_FLOW", false);
    }

    /**
     * One-way flag: nothing in this class writes false back to SKIPPED_SET_PASSWORD.
     */
    public final void markSetPasswordSkipped() {
        this.loginPreferences.putBoolean("Preferences.SKIPPED_SET_PASSWORD", true);
    }

    public final boolean isSetPasswordSkipped() {
        return this.loginPreferences.getBoolean("Preferences.SKIPPED_SET_PASSWORD", false);
    }
}
