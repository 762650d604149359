package app.resources;

/**
 * The interactor of a screen that loads data and sends the user's changes of it; the changes it
 * offers are named by the screen's contract.
 *
 * @param <P> the presenter the updater reports to
 */
public interface BaseUpdater<P> extends Interactor<P> {
}
