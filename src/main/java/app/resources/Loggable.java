package app.resources;

/**
 * A screen whose name goes to the analytics when it is shown.
 */
public interface Loggable {

    void logScreenName();
}
