/*
 * RxJava Consumer that casts each emitted item to Throwable and passes it, with the key given at
 * construction, to UnpaidBillRepository.access$5400.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class AccountLoadErrorConsumer implements Consumer {
    private final UnpaidBillRepository presenter;
    private final String key;

    public AccountLoadErrorConsumer(UnpaidBillRepository presenter, String key) {
        this.presenter = presenter;
        this.key = key;
    }

    @Override
    public final void accept(Object obj) {
        UnpaidBillRepository.access$5400(presenter, key, (Throwable) obj);
    }
}
