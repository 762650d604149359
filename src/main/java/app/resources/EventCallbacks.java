/*
 * Both methods are final with empty bodies, so any event or message is ignored.
 */
package app.resources;

public class EventCallbacks {

    public final void onEvent(Event event) {

    }

    public final void onMessage(String message) {

    }
}
