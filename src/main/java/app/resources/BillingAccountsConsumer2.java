/*
 * RxJava Consumer that casts each emitted item to BillingAccounts and forwards it to
 * UnpaidBillRepository.access$7700 on the held repository; unlike the keyed consumers it carries
 * no key.
 */
package app.resources;

import com.meldalio.oneapp.helpandsupport.data.entity.BillingAccounts;

import io.reactivex.functions.Consumer;

final class BillingAccountsConsumer2 implements Consumer {
    private final UnpaidBillRepository presenter;

    public BillingAccountsConsumer2(UnpaidBillRepository presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object billingAccounts) {
        UnpaidBillRepository.access$7700(presenter, (BillingAccounts) billingAccounts);
    }
}
