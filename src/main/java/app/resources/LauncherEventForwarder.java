/*
 * Stateless singleton listener. Every launcher event goes to LauncherActivity's static
 * handleLauncherEvent, so the shared INSTANCE keeps no reference to any activity.
 */
package app.resources;

import com.meldalio.oneapp.launcher.components.launcher.LauncherActivity;

public final class LauncherEventForwarder implements LauncherEventListener {
    public static final LauncherEventForwarder INSTANCE = new LauncherEventForwarder();

    @Override
    public final void onLauncherEvent(LauncherEvent event) {
        LauncherActivity.handleLauncherEvent(event);
    }
}
