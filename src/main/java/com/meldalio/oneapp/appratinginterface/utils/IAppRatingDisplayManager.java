package com.meldalio.oneapp.appratinginterface.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldalio.oneapp.appratinginterface.cms.AppRatingSettings;
import com.meldalio.oneapp.appratinginterface.cms.IAppRatingSettingsProvider;

import app.resources.EligibilityChecker;
import app.resources.RatingTracker;

/**
 * Decides when the app-rating prompt may be shown; told about every app start.
 */
public interface IAppRatingDisplayManager {

    void handleAppStartEvent();

    /**
     * Counts app starts and keeps the time of the first one, in the shared preferences file
     * "AppRating" under "APP_START_COUNT" and "FIRST_APP_START". A rating prompt is due when the CMS
     * enables it, the user has not rated the app ("RATING") and the app started the set number of
     * times since the first start or since the user last put the prompt off ("POSTPONED_AT").
     */
    final class StartCounter implements IAppRatingDisplayManager, EligibilityChecker, RatingTracker {

        private static final String PREFERENCES_NAME = "AppRating";
        private static final String KEY_START_COUNT = "APP_START_COUNT";
        private static final String KEY_FIRST_START = "FIRST_APP_START";
        private static final String KEY_POSTPONED_AT = "POSTPONED_AT";
        private static final String KEY_RATING = "RATING";

        private final SharedPreferences preferences;
        private final IAppRatingSettingsProvider settingsProvider;

        public StartCounter(Context context, IAppRatingSettingsProvider settingsProvider) {
            this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
            this.settingsProvider = settingsProvider;
        }

        @Override
        public boolean shouldShow() {
            AppRatingSettings settings = settingsProvider.getAppRatingSettings();
            return settings.isEnabled() && !preferences.contains(KEY_RATING)
                    && preferences.getInt(KEY_START_COUNT, 0) - preferences.getInt(KEY_POSTPONED_AT, 0) >= settings.getAppStarts();
        }

        @Override
        public void postpone() {
            preferences.edit().putInt(KEY_POSTPONED_AT, preferences.getInt(KEY_START_COUNT, 0)).apply();
        }

        @Override
        public void recordRating(int score) {
            preferences.edit().putInt(KEY_RATING, score).apply();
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
