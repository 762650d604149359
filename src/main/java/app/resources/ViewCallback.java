/*
 * Parameterless trigger that the client fires for openView and disconnect events.
 */
package app.resources;

public interface ViewCallback {
    void onTrigger();
}
