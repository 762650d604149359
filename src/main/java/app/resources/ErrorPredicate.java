package app.resources;

/**
 * Decides which errors an error command leaves to the caller instead of handling them itself.
 */
public interface ErrorPredicate {

    boolean isBlacklisted(Throwable e);
}
