/*
 * Stand-in for the MoEngage SDK's internal class NotificationCallbacks, whose Callback the copy
 * NotificationDispatch holds. No code calls a member of the callback, so it has none.
 */
package app.resources;

public final class NotificationCallbacks {

    public interface Callback {
    }
}
