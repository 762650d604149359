/*
 * View contract that only inherits the base in-flight view, adding nothing.
 */
package app.resources;

public interface InFlightSessionContract extends InFlightBaseContract.View {
}
