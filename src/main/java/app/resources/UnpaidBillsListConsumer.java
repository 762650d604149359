/*
 * RxJava Consumer that casts each emitted item to a raw List and forwards it to
 * UnpaidBillRepository.access$8900 on the held repository, with no key.
 */
package app.resources;

import io.reactivex.functions.Consumer;

import java.util.List;

final class UnpaidBillsListConsumer implements Consumer {
    private final UnpaidBillRepository presenter;

    public UnpaidBillsListConsumer(UnpaidBillRepository presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object list) {
        UnpaidBillRepository.access$8900(presenter, (List) list);
    }
}
