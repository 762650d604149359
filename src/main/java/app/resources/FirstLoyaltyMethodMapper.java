/*
 * Picks the first loyalty payment method from a list. It is used as an RxJava mapping function
 * through the shared stateless INSTANCE.
 */
package app.resources;

import com.meldalio.oneapp.payment.data.entity.LoyaltyPaymentMethod;

import java.util.List;

import io.reactivex.functions.Function;

public final class FirstLoyaltyMethodMapper implements Function<List<LoyaltyPaymentMethod>, LoyaltyPaymentMethod> {

    public static final FirstLoyaltyMethodMapper INSTANCE = new FirstLoyaltyMethodMapper();

    @Override
    public LoyaltyPaymentMethod apply(final List<LoyaltyPaymentMethod> loyaltyPaymentMethods) {
        // A null or empty list throws IllegalArgumentException, which an RxJava map step turns
        // into an error signal. For a list of three methods, index 0 is returned and the other two
        // are dropped.
        if (loyaltyPaymentMethods == null || loyaltyPaymentMethods.size() == 0) {
            throw new IllegalArgumentException();
        }
        return loyaltyPaymentMethods.get(0);
    }
}
