package app.resources;

/**
 * The ways a user signs in, as the analytics events label them.
 */
public enum LoginType {
    username,
    social,
    headerEnrichment,
    imsi,
    sms,
    email
}
