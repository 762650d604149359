/*
 * An empty class with only a public no-argument constructor and no state.
 */
package app.resources;

public class CoreServices {
    public CoreServices() {
    }
}
