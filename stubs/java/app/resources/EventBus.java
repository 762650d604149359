/*
 * Stand-in for the MoEngage SDK's internal event bus; events posted to it reach no subscriber.
 * Work and tasks handed to it, or posted to it, do run: in order, on Rx's single background thread.
 */
package app.resources;

import io.reactivex.schedulers.Schedulers;

public final class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public static EventBus instance() {
        return INSTANCE;
    }

    public void postOnBackground(Object event) {
        post(event);
    }

    public static EventBus getBus() {
        return INSTANCE;
    }

    public void post(Object event) {
        if (event instanceof BaseTask) {
            addTask((BaseTask) event);
        } else if (event instanceof Work) {
            post((Work) event);
        }
    }

    /**
     * Runs the work on the background thread, after the work posted before it.
     */
    public static void post(final Work work) {
        Schedulers.single().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                work.doWork();
            }
        });
    }

    /**
     * Runs a synchronous task at once on the caller's thread and any other on the background
     * thread.
     */
    public void addTask(final BaseTask task) {
        if (task.isSynchronous()) {
            task.execute();
            return;
        }
        Schedulers.single().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                task.execute();
            }
        });
    }

    private final java.util.Set<Object> registered = java.util.Collections.newSetFromMap(new java.util.concurrent.ConcurrentHashMap<>());

    /**
     * Keeps the object as a subscriber until it is unregistered.
     */
    public void register(Object subscriber) {
        registered.add(subscriber);
    }

    public void unregister(Object subscriber) {
        registered.remove(subscriber);
    }

    /**
     * A change event; like every event of this stand-in it reaches no subscriber.
     */
    public void notifyChanged() {
    }
}
