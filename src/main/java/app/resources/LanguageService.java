package app.resources;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the app language the user chose, applies it to the app's resources and resolves texts in
 * it. The choice is stored, so it survives the restart that follows a change. Until one is made,
 * the device language is used.
 * <p>
 * A language has three codes: the ISO 639 code of its locale ({@link #getLanguage()}), the code
 * the CMS uses for it ({@link #getCurrentLanguage()}) and the country of its locale
 * ({@link #getCountry()}).
 */
@Singleton
public class LanguageService {
    private static final String KEY_ISO_CODE = "IsoCode";
    private static final String KEY_CODE = "Code";
    private static final String KEY_COUNTRY_CODE = "CountryCode";

    private final Context appContext;
    private final SharedPreferences preferences;
    private final Locale deviceLocale;
    private volatile Resources localizedResources;

    public static final class Options {
        @Inject
        public Options() {
        }
    }

    @Inject
    public LanguageService(Context context) {
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferences = appContext.getSharedPreferences(appContext.getPackageName() + ".language", Context.MODE_PRIVATE);
        this.deviceLocale = Locale.getDefault();
    }

    /**
     * A context whose resources resolve in the given locale; the given context is not changed.
     */
    public static Context getLocalizedContext(Context context, Locale locale) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /**
     * Makes the chosen language the process default and applies it to the context's resources.
     */
    public void initialize(Context context) {
        Locale.setDefault(currentLocale());
        localizedResources = null;
        applyTo(context);
    }

    /**
     * Applies the chosen language again after a configuration change has reset the resources to
     * the system language.
     */
    public void onConfigurationChanged(Context context) {
        localizedResources = null;
        applyTo(context);
    }

    /**
     * Applies the chosen language to a context being attached, such as an activity's base context.
     */
    public void attachContext(Context context) {
        applyTo(context);
    }

    /**
     * Applies the chosen language again, for example after a WebView reset the locale.
     */
    public void updateContext(Context context) {
        applyTo(context);
    }

    /**
     * Stores and applies a new language. The app is restarted afterwards for every screen to
     * pick it up.
     */
    public void setLanguage(String isoCode, String code, String countryCode) {
        preferences.edit()
                .putString(KEY_ISO_CODE, isoCode)
                .putString(KEY_CODE, code)
                .putString(KEY_COUNTRY_CODE, countryCode == null ? "" : countryCode)
                .apply();
        Locale.setDefault(currentLocale());
        localizedResources = null;
        applyTo(appContext);
    }

    /**
     * Marks that new CMS translations were stored; texts are resolved afresh from then on.
     */
    public void setTranslationsChanged(boolean translationsChanged) {
        if (translationsChanged) {
            localizedResources = null;
        }
    }

    /**
     * ISO 639 code of the app language, for example "en".
     */
    public String getLanguage() {
        return preferences.getString(KEY_ISO_CODE, deviceLocale.getLanguage());
    }

    /**
     * Country of the app language's locale, empty when it has none.
     */
    public String getCountry() {
        return preferences.getString(KEY_COUNTRY_CODE, deviceLocale.getCountry());
    }

    /**
     * The CMS code of the app language.
     */
    public String getCurrentLanguage() {
        return preferences.getString(KEY_CODE, getLanguage());
    }

    /**
     * ISO 639 code of the language the texts are shown in.
     */
    public String getActualLanguage() {
        return getLanguage();
    }

    /**
     * The code under which the CMS keeps translations for the app language.
     */
    public String getCmsTranslationCode() {
        return getCurrentLanguage();
    }

    /**
     * The app language as a language tag, for example "en-US", or "en" without a country.
     */
    public String getLocale() {
        return currentLocale().toLanguageTag();
    }

    public CharSequence t(int id, Object... args) {
        return text(id, args);
    }

    public CharSequence getText(int id, Object... args) {
        return text(id, args);
    }

    public CharSequence translate(int id, Object... args) {
        return text(id, args);
    }

    /**
     * The text in the app language; with arguments it is a format string filled like
     * String.format.
     */
    public String getString(int id, Object... args) {
        Resources resources = resources();
        return args == null || args.length == 0 ? resources.getString(id) : resources.getString(id, args);
    }

    /**
     * The text in the app language; lets Kotlin callers write languageService[id].
     */
    public String get(int id) {
        return getString(id);
    }

    public String resolve(int id, Object... args) {
        return getString(id, args);
    }

    /**
     * The text with each "{name}" replaced by the value stored under that name.
     */
    public CharSequence getTemplatedString(int id, Map<String, ?> values) {
        String text = resources().getString(id);
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            text = text.replace("{" + entry.getKey() + "}", String.valueOf(entry.getValue()));
        }
        return text;
    }

    private CharSequence text(int id, Object... args) {
        if (args == null || args.length == 0) {
            return resources().getText(id);
        }
        return getString(id, args);
    }

    private Locale currentLocale() {
        String country = getCountry();
        return TextUtils.isEmpty(country) ? new Locale(getLanguage()) : new Locale(getLanguage(), country);
    }

    private Resources resources() {
        Resources resources = localizedResources;
        if (resources == null) {
            resources = getLocalizedContext(appContext, currentLocale()).getResources();
            localizedResources = resources;
        }
        return resources;
    }

    @SuppressWarnings("deprecation")
    private void applyTo(Context context) {
        if (context == null) {
            return;
        }
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(currentLocale());
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
