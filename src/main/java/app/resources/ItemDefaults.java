package app.resources;

/**
 * The display options a list item is given by its config (ServiceListHostConfig).
 */
public final class ItemDefaults {

    /** Where the item stands in its list. */
    public enum Placement {
        DEFAULT
    }

    /** Which of the item's texts a line shows. */
    public enum Display {
        PRIMARY,
        SECONDARY
    }

    private ItemDefaults() {
    }
}
