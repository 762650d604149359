package app.resources;

/**
 * The session cookies of the auth server: LoginService stores those of each login answer in
 * {@link #authPreferences}, and {@link #getCookie()} sends them back with token refreshes and
 * single sign-on.
 */
public class AuthNavigator {

    protected final AuthPreferences authPreferences;

    public AuthNavigator(AuthPreferences authPreferences) {
        this.authPreferences = authPreferences;
    }

    /**
     * The value of a Cookie header with every stored session cookie, for example
     * "REMEMBER_ME=abc; KEYCLOAK_SESSION=def"; null when none is stored.
     */
    public String getCookie() {
        StringBuilder cookie = new StringBuilder();
        for (String stored : new String[]{authPreferences.getRememberMeCookies(),
                authPreferences.getKeycloakSessionCookies(), authPreferences.getKeycloakSessionIdentity()}) {
            if (stored == null || stored.isEmpty()) {
                continue;
            }
            if (cookie.length() > 0) {
                cookie.append("; ");
            }
            cookie.append(stored);
        }
        return cookie.length() == 0 ? null : cookie.toString();
    }
}
