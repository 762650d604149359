/*
 * RxJava Consumer that casts each emitted item to Throwable and forwards it, with the stored key,
 * to UnpaidBillRepository.access$7100 on the held repository.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class BillsSelectErrorConsumer implements Consumer {
    private final UnpaidBillRepository presenter;
    private final String key;

    public BillsSelectErrorConsumer(UnpaidBillRepository presenter, String key) {
        this.presenter = presenter;
        this.key = key;
    }

    @Override
    public final void accept(Object obj) {
        UnpaidBillRepository.access$7100(presenter, key, (Throwable) obj);
    }
}
