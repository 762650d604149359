package app.resources;

/**
 * The data side of a screen built on Rx streams: it reports to the presenter set through
 * {@link #setPresenter} and ends its subscriptions in {@link #destroy()}.
 *
 * @param <P> the presenter it reports to
 */
public interface RxPresenter<P> extends Interactor<P> {
}
