package app.resources;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.meldalio.oneapp.core.data.entity.ContextualHelpResponse;

import javax.inject.Inject;

/**
 * The global preferences, kept across logins in the shared preferences file "GlobalPreferences".
 * They also hold the contextual help content as JSON under {@code Preferences.CONTEXTUAL_HELP}.
 */
public class ContextualHelpProvider {

    private static final String PREFERENCES_NAME = "GlobalPreferences";
    private static final String KEY_CONTEXTUAL_HELP = "Preferences.CONTEXTUAL_HELP";

    public final Store preferences;

    private final SharedPreferences sharedPreferences;
    private final Gson gson;

    @Inject
    public ContextualHelpProvider(Context context, Gson gson) {
        this.sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        this.preferences = new Store(sharedPreferences);
        this.gson = gson;
    }

    /** The stored contextual help, or null when none is stored or it cannot be read. */
    public ContextualHelpResponse getContextualHelp() {
        String json = sharedPreferences.getString(KEY_CONTEXTUAL_HELP, null);
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return gson.fromJson(json, ContextualHelpResponse.class);
        } catch (JsonParseException e) {
            Logger3.log(e, "Stored contextual help unreadable");
            return null;
        }
    }

    /** Keeps the contextual help content loaded at the start. */
    public void setContextualHelp(ContextualHelpResponse contextualHelpResponse) {
        sharedPreferences.edit().putString(KEY_CONTEXTUAL_HELP, gson.toJson(contextualHelpResponse)).apply();
    }

    /** Writes flags; each write is applied at once. */
    public static final class Store {

        private final SharedPreferences preferences;

        Store(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public void putBoolean(String key, boolean value) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }
}
