package app.resources;

/**
 * The in-flight connectivity state that InFlightView shows and streams: the on-board portal's answer
 * as the connectivity service reads it.
 */
public enum InFlightStatus {
    CONNECTED,
    DISCONNECTED,
    ERROR
}
