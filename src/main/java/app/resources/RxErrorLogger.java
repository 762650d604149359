/*
 * Shared stateless error callback that logs each Throwable through Logger;
 * PinRequestPresenter.reloadProfiles uses it for load errors.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class RxErrorLogger implements Consumer {
    public static final RxErrorLogger INSTANCE = new RxErrorLogger();

    public RxErrorLogger() {
    }

    @Override
    public final void accept(Object obj) {
        Logger.log((Throwable) obj);
    }
}
