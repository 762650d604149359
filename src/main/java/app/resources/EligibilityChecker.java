package app.resources;

/**
 * Decides whether a prompt is due.
 */
public interface EligibilityChecker {

    boolean shouldShow();

    /** The user put the prompt off: it is due again once the rules say so anew. */
    void postpone();
}
