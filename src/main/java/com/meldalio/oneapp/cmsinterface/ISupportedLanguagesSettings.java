package com.meldalio.oneapp.cmsinterface;

/**
 * One language the app can be switched to.
 */
public interface ISupportedLanguagesSettings {

    /**
     * The CMS language code.
     */
    String getCode();

    /**
     * The display name shown in the language list.
     */
    String getName();

    /**
     * The ISO 639 language code, compared with {@code Locale.getLanguage()}.
     */
    String getIsoCode();

    String getCountryCode();
}
