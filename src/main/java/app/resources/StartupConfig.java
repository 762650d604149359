package app.resources;

/**
 * The app start configuration from the startup endpoint: whether the app may start, and the CMS
 * configuration and translation versions it should run with.
 */
public class StartupConfig {

    /**
     * The installed version is no longer supported; the user must update from updateUrl.
     */
    private boolean forceUpdate;

    /**
     * The backend is down for maintenance; the app must not start.
     */
    private boolean maintenance;

    /**
     * Text of the force-update or maintenance dialog; may contain HTML.
     */
    private String message;

    private String updateUrl;

    private int configVersion;

    private int translationVersion;

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public boolean isMaintenance() {
        return maintenance;
    }

    public String getMessage() {
        return message;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public int getConfigVersion() {
        return configVersion;
    }

    public int getTranslationVersion() {
        return translationVersion;
    }
}
