/*
 * Stand-in for the MoEngage SDK's registry of task-completion listeners, written from its caller in
 * src/main/java (MoEDispatcher2): it keeps weak references to the listeners registered with it.
 */
package app.resources;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DispatcherRegistry {
    private static final DispatcherRegistry INSTANCE = new DispatcherRegistry();

    public final List<WeakReference<TaskCompletionListener>> listeners = new CopyOnWriteArrayList<>();

    public static DispatcherRegistry getInstance() {
        return INSTANCE;
    }
}
