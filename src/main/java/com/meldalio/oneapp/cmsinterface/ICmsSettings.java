package com.meldalio.oneapp.cmsinterface;

import java.util.List;

/**
 * App language settings from the CMS configuration.
 */
public interface ICmsSettings {

    boolean isEnableChangeAppLanguage();

    /**
     * The languages the user may choose from, in display order; null when the CMS lists none.
     */
    List<ISupportedLanguagesSettings> getSupportedLanguages();
}
