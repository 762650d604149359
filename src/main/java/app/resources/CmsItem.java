package app.resources;

/**
 * An item of a CMS options list.
 */
public class CmsItem {
}
