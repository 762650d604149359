/*
 * Stand-in for the MoEngage SDK's registry of app-state listeners, written from its callers in
 * src/main/java (GeofenceController, MoEDispatcher2): it keeps the background and logout listeners registered with it.
 */
package app.resources;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    private static final ListenerRegistry INSTANCE = new ListenerRegistry();

    public final List<AppBackgroundListener> backgroundListeners = new CopyOnWriteArrayList<>();

    public final List<LogoutListenerHolder.Listener> logoutListeners = new CopyOnWriteArrayList<>();

    public static ListenerRegistry get() {
        return INSTANCE;
    }

    public static ListenerRegistry getInstance() {
        return INSTANCE;
    }
}
