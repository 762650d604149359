package com.meldalio.oneapp.core.utils.preferences.model;

import com.google.gson.JsonObject;

/**
 * Translations fetched for one CMS configuration, kept until the language service applies them.
 */
public class TranslationDiff {

    private final String configKey;
    private final JsonObject translations;

    public TranslationDiff(String configKey, JsonObject translations) {
        this.configKey = configKey;
        this.translations = translations;
    }

    public String getConfigKey() {
        return configKey;
    }
}
