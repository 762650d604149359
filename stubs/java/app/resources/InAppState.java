/*
 * Stand-in for the MoEngage SDK's internal class InAppState, written from its caller
 * InAppContainer, which only creates the empty state of the in-app module.
 */
package app.resources;

public class InAppState {
}
