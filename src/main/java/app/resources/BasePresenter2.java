package app.resources;

/**
 * The presenter base of the screens built with a view, a router and an interactor
 * (BasePresenter's).
 */
public abstract class BasePresenter2<V, R, I> extends BasePresenter<V, R, I> {
    public BasePresenter2(V view, R router, I interactor) {
        super(view, router, interactor);
    }
}
