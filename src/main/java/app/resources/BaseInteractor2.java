package app.resources;

/**
 * The interactor base of the presenters built on BasePresenter2: the presenter it reports to and
 * the subscriptions it holds (BaseInteractor's).
 */
public class BaseInteractor2<P> extends BaseInteractor<P> {
}
