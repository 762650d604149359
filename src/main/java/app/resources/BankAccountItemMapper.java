/*
 * An RxJava mapping function that turns each BankAccount into a page fragment built by
 * BankTransferPaymentItemFragment.newInstance; one shared stateless instance serves every caller.
 */
package app.resources;

import com.meldalio.oneapp.payment.components.bankpayment.transfer.BankTransferPaymentItemFragment;
import com.meldalio.oneapp.payment.data.entity.BankAccount;

import io.reactivex.functions.Function;

public final class BankAccountItemMapper implements Function {
    public static final BankAccountItemMapper instance = new BankAccountItemMapper();

    @Override
    public final Object apply(Object bankAccount) {
        // The raw input is cast directly, so anything other than a BankAccount fails here with a
        // ClassCastException.
        return BankTransferPaymentItemFragment.newInstance((BankAccount) bankAccount);

    }
}
