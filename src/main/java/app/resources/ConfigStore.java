package app.resources;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.meldalio.oneapp.cms.data.entity.CmsConfig;
import com.meldalio.oneapp.core.utils.preferences.model.TranslationDiff;

import javax.inject.Inject;

/**
 * Stores CMS configurations as JSON in the app's preferences, one per configuration key, with a
 * temp slot per key for a configuration that waits to be applied, the version of the last applied
 * diff, and the fetched translations.
 */
public class ConfigStore {

    private static final String PREFERENCES_NAME = "cms_config_store";
    private static final String CONFIG = "Config.";
    private static final String TEMP_CONFIG = "TempConfig.";
    private static final String DIFF_VERSION = "DiffVersion.";
    private static final String TRANSLATION_DIFF = "TranslationDiff.";
    private static final String TRANSLATION_VERSION = "TranslationVersion";
    private static final String TRANSLATION_DIFF_AVAILABLE = "TranslationDiffAvailable";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    @Inject
    public ConfigStore(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public boolean has(String key) {
        return preferences.contains(CONFIG + key);
    }

    /**
     * Null when nothing is stored for the key or the stored JSON does not parse.
     */
    public CmsConfig load(String key) {
        return parse(preferences.getString(CONFIG + key, null));
    }

    /**
     * The stored configuration as JSON, or null.
     */
    public String loadJson(String key) {
        return preferences.getString(CONFIG + key, null);
    }

    /**
     * Replaces the stored configuration; a null configuration stores nothing and returns false.
     */
    public boolean save(String key, CmsConfig config) {
        if (config == null) {
            return false;
        }
        return preferences.edit().putString(CONFIG + key, gson.toJson(config)).commit();
    }

    public boolean saveTemp(String key, CmsConfig config) {
        if (config == null) {
            return false;
        }
        return preferences.edit().putString(TEMP_CONFIG + key, gson.toJson(config)).commit();
    }

    /**
     * Null when no temp configuration is stored for the key.
     */
    public CmsConfig loadTemp(String key) {
        return parse(preferences.getString(TEMP_CONFIG + key, null));
    }

    /**
     * The version of the last diff applied for the key, or -1 when none was.
     */
    public int getDiffVersion(String key) {
        return preferences.getInt(DIFF_VERSION + key, -1);
    }

    public boolean saveDiffVersion(String key, int version) {
        return preferences.edit().putInt(DIFF_VERSION + key, version).commit();
    }

    /**
     * The version of the translations last fetched, or -1 when none were.
     */
    public int getTranslationVersion() {
        return preferences.getInt(TRANSLATION_VERSION, -1);
    }

    public void setTranslationVersion(int version) {
        preferences.edit().putInt(TRANSLATION_VERSION, version).commit();
    }

    /**
     * Keeps the translations under their configuration key, replacing earlier ones.
     */
    public boolean saveTranslationDiff(TranslationDiff diff) {
        return preferences.edit().putString(TRANSLATION_DIFF + diff.getConfigKey(), gson.toJson(diff)).commit();
    }

    /**
     * Marks that stored translations wait to be applied.
     */
    public void setTranslationDiffAvailable(boolean available) {
        preferences.edit().putBoolean(TRANSLATION_DIFF_AVAILABLE, available).commit();
    }

    private CmsConfig parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, CmsConfig.class);
        } catch (JsonParseException e) {
            AppLogger.logError(e);
            return null;
        }
    }
}
