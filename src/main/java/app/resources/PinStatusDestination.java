/*
 * Memberless marker type that the pin status router's navigate methods return.
 */
package app.resources;

public abstract interface PinStatusDestination
{}
