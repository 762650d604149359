/*
 * Receives each start-up step as a LauncherEvent.
 */
package app.resources;

public interface LauncherEventListener {
    void onLauncherEvent(LauncherEvent event);
}
