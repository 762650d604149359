/*
 * RxJava Consumer that casts each emitted item to Throwable and forwards it, with the key fixed at
 * construction, to UnpaidBillRepository.access$8400 on the held repository.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class EbillNotificationErrorConsumer implements Consumer {
    private final UnpaidBillRepository presenter;
    private final String key;

    public EbillNotificationErrorConsumer(UnpaidBillRepository presenter, String key) {
        this.presenter = presenter;
        this.key = key;
    }

    @Override
    public final void accept(Object obj) {
        UnpaidBillRepository.access$8400(presenter, key, (Throwable) obj);
    }
}
