package app.resources;

/**
 * An event handed to a list item's presenter, with its name and payload.
 */
public class Event<T> {
    public final String name;
    public final T payload;

    public Event(String name, T payload) {
        this.name = name;
        this.payload = payload;
    }
}
