/*
 * Error callback for the Maybe branch of adapt, holding the request URL it was built with; each
 * error goes to reportSslFailure, which acts only on SSLException.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class MaybeErrorReporter implements Consumer {
    private final ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandling;
    private final String url;

    public MaybeErrorReporter(ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandlingCallAdapter, String str) {
        this.errorHandling = errorHandlingCallAdapter;
        this.url = str;
    }

    @Override
    public final void accept(Object obj) {
        this.errorHandling.reportSslFailure(this.url, (Throwable) obj);
    }
}
