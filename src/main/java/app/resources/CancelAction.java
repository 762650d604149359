/*
 * Single action value that CancelConsumer checks for before tearing down a pending login.
 */
package app.resources;

public enum CancelAction {
    CANCEL
}
