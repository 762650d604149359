/*
 * RxJava Consumer that casts each emitted item to Throwable and forwards it to
 * UnpaidBillRepository.access$6300 on the held repository, with no key.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class UnpaidBillsErrorConsumer implements Consumer {
    private final UnpaidBillRepository presenter;

    public UnpaidBillsErrorConsumer(UnpaidBillRepository presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object th) {
        UnpaidBillRepository.access$6300(presenter, (Throwable) th);
    }
}
