/*
 * Empty marker interface that declares no members for implementers.
 */
package app.resources

interface ScreenMarker
