package app.resources;

/**
 * Interactor contract of a card view: the data side its presenter starts, refreshes and ends,
 * as {@link Interactor}.
 *
 * @param <P> the presenter the interactor reports to
 */
public interface ViewPresenter<P> extends Interactor<P> {
}
