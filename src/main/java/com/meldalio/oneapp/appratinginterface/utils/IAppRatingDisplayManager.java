package com.meldalio.oneapp.appratinginterface.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Decides when the app-rating prompt may be shown; told about every app start.
 */
public interface IAppRatingDisplayManager {

    void handleAppStartEvent();

    /**
     * Counts app starts and keeps the time of the first one, in the shared preferences file
     * "AppRating" under "APP_START_COUNT" and "FIRST_APP_START".
     */
    final class StartCounter implements IAppRatingDisplayManager {

        private static final String PREFERENCES_NAME = "AppRating";
        private static final String KEY_START_COUNT = "APP_START_COUNT";
        private static final String KEY_FIRST_START = "FIRST_APP_START";

        private final SharedPreferences preferences;

        public StartCounter(Context context) {
            this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        }

        @Override
        public void handleAppStartEvent() {
            SharedPreferences.Editor editor = preferences.edit()
                    .putInt(KEY_START_COUNT, preferences.getInt(KEY_START_COUNT, 0) + 1);
            if (!preferences.contains(KEY_FIRST_START)) {
                editor.putLong(KEY_FIRST_START, System.currentTimeMillis());
            }
            editor.apply();
        }
    }
}
