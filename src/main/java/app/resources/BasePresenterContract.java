package app.resources;

/**
 * Presenter side of a screen's contract, the calls its view makes on the presenter it holds.
 */
public interface BasePresenterContract extends MvpPresenter {
}
