/*
 * RxJava Consumer that casts each emitted item to BillingAccountInfo and forwards it, with the key
 * fixed at construction, to UnpaidBillRepository.access$5300 on the held repository; other item
 * types throw ClassCastException.
 */
package app.resources;

import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo;

import io.reactivex.functions.Consumer;

final class BillingAccountLoadedConsumer implements Consumer {
    private final UnpaidBillRepository presenter;
    private final String key;

    public BillingAccountLoadedConsumer(UnpaidBillRepository presenter, String key) {
        this.presenter = presenter;
        this.key = key;
    }

    @Override
    public final void accept(Object obj) {
        UnpaidBillRepository.access$5300(presenter, key, (BillingAccountInfo) obj);
    }
}
