/*
 * Stand-in for the MoEngage SDK's outcome of an in-app campaign's display checks, written from its
 * callers in src/main/java (InAppEvaluator, InAppSessionCache): success or the first check failed.
 */
package app.resources;

public enum ConfigKey {
    SUCCESS, BLOCKED_ON_SCREEN, GLOBAL_DELAY, EXPIRY, INVALID_SCREEN, INVALID_CONTEXT, PERSISTENT,
    MAX_COUNT, CAMPAIGN_DELAY
}
