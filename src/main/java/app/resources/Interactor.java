package app.resources;

/**
 * Interactor contract of a screen: the data side its presenter starts, refreshes and ends.
 * {@link BaseInteractor} implements it.
 *
 * @param <P> the presenter the interactor reports to
 */
public interface Interactor<P> {

    void setPresenter(P presenter);

    void init();

    void refresh();

    void destroy();
}
