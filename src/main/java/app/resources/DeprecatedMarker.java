/*
 * Empty marker interface annotated @Deprecated; it declares no members.
 */
package app.resources;

@Deprecated
public interface DeprecatedMarker { }
