package app.resources;

/**
 * What a list's user does: opens an item or asks to load the list again.
 */
public interface ListActions {
    void onItemClick(Object item);

    void onRetry();
}
