package app.resources;

/**
 * An interactor that its presenter can ask to load its content again.
 */
public interface Refreshable<P> extends Interactor<P> {
}
