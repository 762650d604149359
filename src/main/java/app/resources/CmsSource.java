package app.resources;

/**
 * The signed-in user's stored login data.
 */
public interface CmsSource {

    /**
     * "Bearer " followed by the stored access token.
     */
    String getAuthorizationHeader();

    String getIdToken();

    /**
     * Never null; empty when no number is stored.
     */
    String getPhoneNumber();

    String getRememberMeCookies();

    String getKeycloakSessionCookies();

    String getKeycloakSessionIdentity();

    /**
     * The signed-in user's number, which is the stored phone number; never null.
     */
    default String getMsisdn() {
        String phoneNumber = getPhoneNumber();
        return phoneNumber != null ? phoneNumber : "";
    }
}
