package app.resources;

import android.content.Context;
import android.content.SharedPreferences;

import com.moe.pushlibrary.MoEHelper;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The user attributes the app keeps and reports to marketing analytics: the chosen language,
 * consent choices and in-flight attributes. Each value is stored here and also set as a user
 * attribute.
 */
@Singleton
public class ConsentPreferences {
    private static final String KEY_ISO_CODE = "IsoCode";
    private static final String KEY_LANGUAGE = "Language";
    private static final String KEY_IN_FLIGHT_ELIGIBLE = "InFlightEligible";
    private static final String CONSENT_PREFIX = "consent_";

    private final Context context;
    private final SharedPreferences preferences;

    @Inject
    public ConsentPreferences(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(context.getPackageName() + ".user_attributes", Context.MODE_PRIVATE);
    }

    /**
     * ISO 639 code of the app language, or null before one was chosen.
     */
    public String getIsoCode() {
        return preferences.getString(KEY_ISO_CODE, null);
    }

    public void setIsoCode(String isoCode) {
        preferences.edit().putString(KEY_ISO_CODE, isoCode).apply();
        MoEHelper.getInstance(context).setUserAttribute("language_iso_code", isoCode);
    }

    /**
     * CMS code of the app language, or null before one was chosen.
     */
    public String getLanguage() {
        return preferences.getString(KEY_LANGUAGE, null);
    }

    public void setLanguage(String language) {
        preferences.edit().putString(KEY_LANGUAGE, language).apply();
        MoEHelper.getInstance(context).setUserAttribute("app_language", language);
    }

    /**
     * Stores the user's choice for the named consent.
     */
    public void setConsentValue(String consentName, boolean value) {
        preferences.edit().putBoolean(CONSENT_PREFIX + consentName, value).apply();
        MoEHelper.getInstance(context).setUserAttribute(CONSENT_PREFIX + consentName, value);
    }

    /**
     * Stores the named consent's value on this device only, without reporting it as a user
     * attribute; a choice the user saves goes through {@link #setConsentValue}.
     */
    public void putConsentValue(String consentName, boolean value) {
        preferences.edit().putBoolean(CONSENT_PREFIX + consentName, value).apply();
    }

    public void setInFlightEligible(boolean eligible) {
        preferences.edit().putBoolean(KEY_IN_FLIGHT_ELIGIBLE, eligible).apply();
        MoEHelper.getInstance(context).setUserAttribute("inflight_eligible", eligible);
    }

    /**
     * Sets every entry as a user attribute. Boolean, number and string values are also stored.
     */
    public void setUserAttributes(Map<String, Object> attributes) {
        SharedPreferences.Editor editor = preferences.edit();
        MoEHelper moEHelper = MoEHelper.getInstance(context);
        for (Map.Entry<String, Object> entry : attributes.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(entry.getKey(), (Long) value);
            } else if (value instanceof Number) {
                editor.putFloat(entry.getKey(), ((Number) value).floatValue());
            } else if (value != null) {
                editor.putString(entry.getKey(), value.toString());
            }
            moEHelper.setUserAttribute(entry.getKey(), value);
        }
        editor.apply();
    }
}
