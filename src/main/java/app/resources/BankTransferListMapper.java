/*
 * An RxJava mapping function that casts its input to a raw List and returns the result of
 * BankTransferPaymentActivity.mapTransfers; one shared instance serves all callers.
 */
package app.resources;

import com.meldalio.oneapp.payment.components.bankpayment.container.BankTransferPaymentActivity;

import java.util.List;

import io.reactivex.functions.Function;

public final class BankTransferListMapper implements Function {
    public static final BankTransferListMapper instance = new BankTransferListMapper();

    @Override
    public final Object apply(Object responses) {
        return BankTransferPaymentActivity.mapTransfers((List) responses);

    }
}
