package app.resources;

/**
 * The kind of an add-on's activation summary.
 */
public class SummaryType {
}
