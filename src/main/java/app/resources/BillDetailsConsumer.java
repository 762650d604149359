/*
 * RxJava Consumer that casts each emitted item to DetailedBill and forwards it, with the key fixed
 * at construction, to UnpaidBillRepository.access$7000 on the held repository; a non-DetailedBill
 * item throws ClassCastException.
 */
package app.resources;

import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;

import io.reactivex.functions.Consumer;

final class BillDetailsConsumer implements Consumer {
    private final UnpaidBillRepository presenter;
    private final String key;

    public BillDetailsConsumer(UnpaidBillRepository presenter, String key) {
        this.presenter = presenter;
        this.key = key;
    }

    @Override
    public final void accept(Object detailedBill) {
        UnpaidBillRepository.access$7000(presenter, key, (DetailedBill) detailedBill);
    }
}
