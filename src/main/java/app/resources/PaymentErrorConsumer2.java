/*
 * RxJava Consumer that casts each emitted item to Throwable and forwards it, with the stored key,
 * to UnpaidBillRepository.access$6900 on the held repository.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class PaymentErrorConsumer2 implements Consumer {
    private final UnpaidBillRepository presenter;
    private final String key;

    public PaymentErrorConsumer2(UnpaidBillRepository presenter, String key) {
        this.presenter = presenter;
        this.key = key;
    }

    @Override
    public final void accept(Object obj) {
        UnpaidBillRepository.access$6900(presenter, key, (Throwable) obj);
    }
}
