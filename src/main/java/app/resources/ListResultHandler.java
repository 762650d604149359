package app.resources;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Adapts Consumer to PaymentDetailsViewModel.handleLoyaltyPoints. The raw List cast does not check
 * element types.
 */
final class ListResultHandler implements Consumer {
    private final PaymentDetailsViewModel presenter;

    public ListResultHandler(PaymentDetailsViewModel paymentDetailsViewModel) {
        this.presenter = paymentDetailsViewModel;
    }

    @Override
    public final void accept(Object points) {
        PaymentDetailsViewModel.handleLoyaltyPoints(this.presenter, (List) points);
    }
}
