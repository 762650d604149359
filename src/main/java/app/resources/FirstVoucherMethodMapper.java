/*
 * Picks the first voucher payment method from a list. It is used as an RxJava mapping function
 * through the shared stateless INSTANCE.
 */
package app.resources;

import com.meldalio.oneapp.payment.data.entity.VoucherPaymentMethod;

import java.util.List;

import io.reactivex.functions.Function;

public final class FirstVoucherMethodMapper implements Function<List<VoucherPaymentMethod>, VoucherPaymentMethod> {

    public static final FirstVoucherMethodMapper INSTANCE = new FirstVoucherMethodMapper();

    @Override
    public VoucherPaymentMethod apply(final List<VoucherPaymentMethod> voucherPaymentMethods) {
        // A null or empty list throws IllegalArgumentException, which an RxJava map step turns
        // into an error signal. For a list of two vouchers, index 0 is returned and the second is
        // dropped.
        if (voucherPaymentMethods == null || voucherPaymentMethods.size() == 0) {
            throw new IllegalArgumentException();
        }
        return voucherPaymentMethods.get(0);
    }
}
