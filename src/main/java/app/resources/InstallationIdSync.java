/*
 * Wraps an installation id in an immutable one-entry map under installation_id and passes
 * credential maps to ConsentPreferences as user attributes. The two methods share no state, so a
 * caller chains them itself.
 */
package app.resources;

import java.util.Collections;
import java.util.Map;

import javax.inject.Inject;

/**
 * Hands the installation id to the user-attribute profile once the application has started.
 */
public final class InstallationIdSync {
    public final InstallationUtil mInstallationUtil;
    private final ConsentPreferences consentPreferences;

    @Inject
    public InstallationIdSync(InstallationUtil installationUtil, ConsentPreferences consentPreferences) {
        this.mInstallationUtil = installationUtil;
        this.consentPreferences = consentPreferences;
    }

    /**
     * The singletonMap rejects put and remove, and a null id still gives a one-entry map.
     */
    public Map<String, Object> toCredentials(String installationId) {
        return Collections.singletonMap("installation_id", installationId);
    }

    public void onCredentials(Map<String, Object> credentials) {
        consentPreferences.setUserAttributes(credentials);
    }
}
