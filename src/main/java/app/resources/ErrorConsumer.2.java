package app.resources;

import app.resources.Consumer;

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
