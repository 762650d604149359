package app.resources;

/**
 * The gender the manage-profile form sends with a profile update.
 */
public enum Gender {
}
