/*
 * Shared stateless error callback that logs each received Throwable through Logger.
 * PasswordRequestPresenter.reloadProfiles uses it as the error handler for the profile stream.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class PasswordErrorLogger implements Consumer {
    public static final PasswordErrorLogger INSTANCE = new PasswordErrorLogger();

    public PasswordErrorLogger() {
    }

    @Override
    public final void accept(Object obj) {
        Logger.log((Throwable) obj);
    }
}
