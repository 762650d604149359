package app.resources;

import java.util.List;

import app.resources.ncm;

/**
 * Adapts ncm to PaymentDetailsViewModel.handleLoyaltyPoints. The raw List cast does not check
 * element types.
 */
final class ListResultHandler implements ncm {
    private final PaymentDetailsViewModel presenter;

    public ListResultHandler(PaymentDetailsViewModel paymentDetailsViewModel) {
        this.presenter = paymentDetailsViewModel;
    }

    @Override
    public final void accept(Object points) {
        PaymentDetailsViewModel.handleLoyaltyPoints(this.presenter, (List) points);
    }
}
