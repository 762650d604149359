/*
 * RxJava Consumer that casts each emitted item to BillingAccounts and forwards it to
 * UnpaidBillRepository.access$7900 on the held repository; it carries no key, unlike the keyed
 * error consumers.
 */
package app.resources;

import com.meldalio.oneapp.helpandsupport.data.entity.BillingAccounts;

import io.reactivex.functions.Consumer;

final class BillingAccountsUpdateConsumer implements Consumer {
    private final UnpaidBillRepository presenter;

    public BillingAccountsUpdateConsumer(UnpaidBillRepository presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object billingAccounts) {
        UnpaidBillRepository.access$7900(presenter, (BillingAccounts) billingAccounts);
    }
}
