/*
 * RxJava Consumer that casts each emitted item to UnpaidBillsSummary and forwards it to
 * UnpaidBillRepository.access$7300 on the held repository, with no key.
 */
package app.resources;

import com.meldalio.oneapp.billing.data.entity.bill.UnpaidBillsSummary;

import io.reactivex.functions.Consumer;

final class UnpaidBillsSummaryConsumer implements Consumer {
    private final UnpaidBillRepository presenter;

    public UnpaidBillsSummaryConsumer(UnpaidBillRepository presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object unpaidBillsSummary) {
        UnpaidBillRepository.access$7300(presenter, (UnpaidBillsSummary) unpaidBillsSummary);
    }
}
