/*
 * Rx consumer that casts each item to LoyaltyPaymentMethod and forwards it with the captured
 * presenter to TopUpPresenterImpl.access$7100; other items fail the cast.
 */
package app.resources;

import com.meldalio.oneapp.payment.data.entity.LoyaltyPaymentMethod;

import io.reactivex.functions.Consumer;

final class LoyaltyMethodConsumer implements Consumer {
    private final TopUpPresenterImpl presenter;

    public LoyaltyMethodConsumer(TopUpPresenterImpl topUpPresenterImpl) {
        this.presenter = topUpPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        TopUpPresenterImpl.access$7100(this.presenter, (LoyaltyPaymentMethod) obj);
    }
}
