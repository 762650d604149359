/*
 * RxJava Consumer that casts each emitted item to a raw List and forwards it, with the key fixed
 * at construction, to UnpaidBillRepository.access$6800 on the held repository.
 */
package app.resources;

import io.reactivex.functions.Consumer;

import java.util.List;

final class BillsRefreshConsumer implements Consumer {
    private final UnpaidBillRepository presenter;
    private final String key;

    public BillsRefreshConsumer(UnpaidBillRepository presenter, String key) {
        this.presenter = presenter;
        this.key = key;
    }

    @Override
    public final void accept(Object obj) {
        UnpaidBillRepository.access$6800(presenter, key, (List) obj);
    }
}
