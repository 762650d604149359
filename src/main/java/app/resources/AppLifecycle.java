/*
 * Empty type with a public no-argument constructor and no state or behaviour.
 */
package app.resources;

public class AppLifecycle {
    public AppLifecycle() {
    }
}
