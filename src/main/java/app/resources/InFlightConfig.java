package app.resources;

/**
 * The in-flight portal's configuration, as its page carries it in a comment (JSON read by Gson).
 */
public final class InFlightConfig {
}
