/*
 * RxJava Consumer that casts each emitted item to Throwable and forwards it to
 * UnpaidBillRepository.access$7800 on the held repository, with no key.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class PaymentCompleteErrorConsumer implements Consumer {
    private final UnpaidBillRepository presenter;

    public PaymentCompleteErrorConsumer(UnpaidBillRepository presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object th) {
        UnpaidBillRepository.access$7800(presenter, (Throwable) th);
    }
}
