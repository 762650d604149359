/*
 * Maps the cms module onto ICmsSettings. Each language is a SupportedLanguage whose four strings
 * are returned as stored and may be null.
 */
package com.meldalio.oneapp.cms.data.entity.modules.core;

import com.meldalio.oneapp.cmsinterface.ICmsSettings;
import com.meldalio.oneapp.cmsinterface.ISupportedLanguagesSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * The "cms" module of the CMS config: whether the app language can be changed, and to which languages.
 */
public class CmsSettings implements ICmsSettings {
    private boolean enableChangeAppLanguage;
    private List<SupportedLanguage> supportedLanguages = new ArrayList<>();

    @Override
    public boolean isEnableChangeAppLanguage() {
        return enableChangeAppLanguage;
    }

    @Override
    public List<ISupportedLanguagesSettings> getSupportedLanguages() {
        // Returns a new ArrayList on every call, empty when the field is null. Copying also widens
        // List<SupportedLanguage> to the interface element type, which a Java generic list cannot
        // be cast to directly. Callers may change the copy without touching the config.
        return supportedLanguages == null ? new ArrayList<>() : new ArrayList<>(supportedLanguages);
    }

    public static class SupportedLanguage implements ISupportedLanguagesSettings {
        private String code;
        private String name;
        private String isoCode;
        private String countryCode;

        @Override
        public String getCode() {
            return code;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getIsoCode() {
            return isoCode;
        }

        @Override
        public String getCountryCode() {
            return countryCode;
        }
    }
}
