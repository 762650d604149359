/*
 * Merges the tabs listener and the home tabs listener into one type without adding members.
 */
package app.resources;

public interface InFlightFeatureContract extends TabsContract.Listener, HomeTabsListener {
}
