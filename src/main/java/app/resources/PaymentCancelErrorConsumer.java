/*
 * RxJava Consumer that casts each emitted item to Throwable and forwards it to
 * UnpaidBillRepository.access$7500 on the held repository, with no key.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class PaymentCancelErrorConsumer implements Consumer {
    private final UnpaidBillRepository presenter;

    public PaymentCancelErrorConsumer(UnpaidBillRepository presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object th) {
        UnpaidBillRepository.access$7500(presenter, (Throwable) th);
    }
}
