/*
 * Base for chain steps; subclasses override execute to report through callback.
 */
package app.resources;

public abstract class BuoyServiceTask {
    public void execute(RequestCallback callback) {
    }
}
