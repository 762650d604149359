package app.resources;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the interactors. The presenter that owns it is set through {@link #setPresenter}; the
 * subscriptions in {@link #mCompositeDisposable} live from {@link #init()} to {@link #destroy()}.
 *
 * @param <P> the presenter the interactor reports to
 */
public class BaseInteractor<P> implements Interactor<P> {
    public P mPresenter;
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * The interactor contract under the name some screens use.
     */
    public interface Presenter<P> extends Interactor<P> {
    }

    @Override
    public void setPresenter(P presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Starts the interactor; after a {@link #destroy()} it gets a fresh subscription container.
     */
    @Override
    public void init() {
        if (mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
    }

    @Override
    public void refresh() {
    }

    public void refresh(boolean forceRefresh) {
    }

    @Override
    public void destroy() {
        mCompositeDisposable.dispose();
    }

    /**
     * Whether the app is locked, from the installed component.
     */
    public ScreenLockService getScreenLockService() {
        return ((ScreenLockComponent) ComponentContainer.get()).getScreenLockService();
    }

    /**
     * What locks the app when it comes to the foreground, from the installed component.
     */
    public ForegroundAppDetector getForegroundDetector() {
        return ((ScreenLockComponent) ComponentContainer.get()).getForegroundDetector();
    }
}
