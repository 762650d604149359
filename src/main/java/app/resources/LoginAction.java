/*
 * Choice emitted by the error dialog; LoginTypeConsumer sends each value to a different screen.
 */
package app.resources;

public enum LoginAction {
    LOGIN,
    REGISTER
}
