/*
 * Stand-in for the MoEngage SDK's internal event bus; events posted to it reach no subscriber.
 */
package app.resources;

public final class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
    }
}
