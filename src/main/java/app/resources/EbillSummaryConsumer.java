/*
 * RxJava Consumer that casts each emitted item to EbillSummary and forwards it to
 * UnpaidBillRepository.access$8600 on the held repository; it carries no key and other types throw
 * ClassCastException.
 */
package app.resources;

import com.meldalio.oneapp.billing.data.entity.ebill.EbillSummary;

import io.reactivex.functions.Consumer;

final class EbillSummaryConsumer implements Consumer {
    private final UnpaidBillRepository presenter;

    public EbillSummaryConsumer(UnpaidBillRepository presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object ebillSummary) {
        UnpaidBillRepository.access$8600(presenter, (EbillSummary) ebillSummary);
    }
}
