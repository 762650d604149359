/*
 * Stand-in for the MoEngage SDK's type of an in-app campaign action, written from its caller in src/main/java
 * (ActionManager).
 */
package app.resources;

public enum ActionType2 {
    NAVIGATE, CALL, SMS, COPY_TEXT, SHARE, TRACK_DATA, USER_INPUT, CONDITION_ACTION, DISMISS, CUSTOM_ACTION
}
