package app.resources;

import io.reactivex.functions.Consumer;

/**
 * Error callback for the Single branch of adapt, bound to one request URL. Non-SSL errors are
 * ignored downstream.
 */
final class CompletableErrorReporter implements Consumer {
    private final ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandling;
    private final String url;

    public CompletableErrorReporter(ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandlingCallAdapter, String str) {
        this.errorHandling = errorHandlingCallAdapter;
        this.url = str;
    }

    @Override
    public final void accept(Object obj) {
        this.errorHandling.reportSslFailure(this.url, (Throwable) obj);
    }
}
