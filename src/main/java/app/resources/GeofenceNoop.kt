/*
 * Empty class with no members; GeofenceController creates instances and discards them.
 */
package app.resources

class GeofenceNoop
