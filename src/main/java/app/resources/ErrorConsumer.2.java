package app.resources;

import io.reactivex.functions.Consumer;

/**
 * Error callback that forwards the Throwable to handleError.
 */
final class ErrorConsumer implements Consumer {
    private final DashboardWidgetPresenterImpl presenter;

    public ErrorConsumer(DashboardWidgetPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        DashboardWidgetPresenterImpl.handleError(this.presenter, (Throwable) obj);
    }
}
