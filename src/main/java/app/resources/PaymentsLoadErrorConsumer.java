/*
 * RxJava Consumer that casts each emitted item to Throwable and forwards it to
 * UnpaidBillRepository.access$9000 on the held repository, with no key.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class PaymentsLoadErrorConsumer implements Consumer {
    private final UnpaidBillRepository presenter;

    public PaymentsLoadErrorConsumer(UnpaidBillRepository presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object th) {
        UnpaidBillRepository.access$9000(presenter, (Throwable) th);
    }
}
