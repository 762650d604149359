package app.resources;

/**
 * Where a list item's service comes from.
 */
public enum ItemSource {
    PROFILE,
    SHARED
}
