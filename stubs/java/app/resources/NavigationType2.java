/*
 * Stand-in for the MoEngage SDK's kind of in-app navigation, written from its caller in src/main/java
 * (ActionManager).
 */
package app.resources;

public enum NavigationType2 {
    SCREEN, DEEP_LINKING, RICH_LANDING
}
