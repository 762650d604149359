package app.resources;

/**
 * The in-flight connectivity state that InFlightView shows and streams; no first-commit code names a
 * state yet.
 */
public enum InFlightStatus {
}
