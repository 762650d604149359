package app.resources;

import io.reactivex.functions.Consumer;

/**
 * Error callback for the Observable branch of adapt, bound to one request URL. Only SSL errors
 * get reported.
 */
final class FlowableErrorReporter implements Consumer {
    private final ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandling;
    private final String url;

    public FlowableErrorReporter(ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandlingCallAdapter, String str) {
        this.errorHandling = errorHandlingCallAdapter;
        this.url = str;
    }

    @Override
    public final void accept(Object obj) {
        this.errorHandling.reportSslFailure(this.url, (Throwable) obj);
    }
}
