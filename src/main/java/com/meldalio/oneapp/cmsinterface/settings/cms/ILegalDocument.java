package com.meldalio.oneapp.cmsinterface.settings.cms;

/**
 * A legal document the settings list: its title and the address it opens.
 */
public interface ILegalDocument {

    String getTitle();

    String getUrl();
}
