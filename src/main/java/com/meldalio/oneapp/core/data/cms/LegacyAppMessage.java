package com.meldalio.oneapp.core.data.cms;

/**
 * A message of the global CMS settings for users of the legacy app: shown when a server error
 * response carries its id as the error code, with a link to the portal or store named by its url.
 */
public class LegacyAppMessage {

    /**
     * What the message's link leads to.
     */
    public enum Type {
        /**
         * The service's web portal.
         */
        WEB_PORTAL,
        /**
         * The app store page of an app.
         */
        APP_STORE
    }

    private String id;
    private String name;
    private String description;
    private String url;
    private Type type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public Type getType() {
        return type;
    }
}
