package app.resources;

import io.reactivex.functions.Consumer;

/**
 * Error callback: the one-time PIN's view shows its error, or the service widget's presenter gets
 * the Throwable in handleError.
 */
final class ErrorConsumer implements Consumer {
    private final OtpPresenter presenter;
    private final DashboardWidgetPresenterImpl widgetPresenter;

    public ErrorConsumer(OtpPresenter presenter) {
        this.presenter = presenter;
        this.widgetPresenter = null;
    }

    public ErrorConsumer(DashboardWidgetPresenterImpl presenter) {
        this.presenter = null;
        this.widgetPresenter = presenter;
    }

    @Override
    public final void accept(Object throwable) {
        if (widgetPresenter != null) {
            DashboardWidgetPresenterImpl.handleError(this.widgetPresenter, (Throwable) throwable);
            return;
        }
        ((OtpContract.OtpView) presenter.mPresenter).showError();
    }
}
