/*
 * RxJava Consumer that casts each emitted item to Throwable and forwards it, with the key fixed at
 * construction, to UnpaidBillRepository.access$5800 on the held repository.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class BillingAccountsErrorConsumer implements Consumer {
    private final UnpaidBillRepository presenter;
    private final String key;

    public BillingAccountsErrorConsumer(UnpaidBillRepository presenter, String key) {
        this.presenter = presenter;
        this.key = key;
    }

    @Override
    public final void accept(Object obj) {
        UnpaidBillRepository.access$5800(presenter, key, (Throwable) obj);
    }
}
