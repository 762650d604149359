/*
 * Adds nothing to TabsContract.Listener; it only gives home tabs a distinct type.
 */
package app.resources;

public interface HomeTabsListener extends TabsContract.Listener {
}
