/*
 * Stand-in for the MoEngage SDK's in-app data mapper; InAppComponentProvider only creates it.
 */
package app.resources;

public class InAppDataMapper {
}
