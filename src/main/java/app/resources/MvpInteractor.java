package app.resources;

/**
 * The interactor of an MVP screen, which its presenter hands itself to.
 */
public interface MvpInteractor<P> extends Interactor<P> {
}
