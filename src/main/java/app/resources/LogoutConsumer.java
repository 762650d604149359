/*
 * Runs on every true form-validity value in LogoutPresenter: it records the log_out analytics
 * event first, then asks the interactor to log out.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class LogoutConsumer implements Consumer {

    private final LogoutPresenter presenter;

    public LogoutConsumer(LogoutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        presenter.analyticsTracker.track("log_out");
        presenter.mInteractor.performLogout();
    }
}
