/*
 * Stand-in for the MoEngage SDK's registry of app-state listeners, written from its callers in
 * src/main/java (GeofenceController): it keeps the background listeners registered with it.
 */
package app.resources;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    private static final ListenerRegistry INSTANCE = new ListenerRegistry();

    public final List<AppBackgroundListener> backgroundListeners = new CopyOnWriteArrayList<>();

    public static ListenerRegistry getInstance() {
        return INSTANCE;
    }
}
