package app.resources;

/**
 * How the notifications list shows its items: plainly, or with a check box each while the user
 * selects some.
 */
public enum ListState {
    NORMAL,
    SELECTING
}
