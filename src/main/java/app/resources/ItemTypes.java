package app.resources;

/**
 * What a list item holds (its type) and how its row is laid out.
 */
public final class ItemTypes {
    private ItemTypes() {
    }

    public enum Type {
        NUMBER,
        CONSENT,
        TICKET
    }

    public enum Layout {
        LIST
    }
}
