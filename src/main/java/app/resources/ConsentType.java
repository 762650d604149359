package app.resources;

/**
 * The kind of consents a consent screen shows.
 */
public enum ConsentType {
    PRIVACY,
    NOTIFICATION
}
