package app.resources;

/**
 * An event handed to a BaseCallback's onEvent.
 */
public class CallbackEvent {
}
