/*
 * Forwards each error this RxJava consumer receives to the tariff change view's showError, casting
 * the received object to Throwable.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ErrorConsumer11 implements Consumer {
    private final TariffChangeDetailContract.View2 view;

    public ErrorConsumer11(TariffChangeDetailContract.View2 view2) {
        this.view = view2;
    }

    @Override
    public final void accept(Object obj) {
        this.view.showError((Throwable) obj);
    }
}
