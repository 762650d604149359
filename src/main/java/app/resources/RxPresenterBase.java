package app.resources;

/**
 * Base of the Rx interactors: {@link #mPresenter} is the presenter they report to, and every
 * subscription they start goes into {@link #mCompositeDisposable}, disposed by {@link #destroy()}.
 *
 * @param <P> the presenter it reports to
 */
public abstract class RxPresenterBase<P> extends BaseInteractor<P> implements RxPresenter<P> {
}
