package app.resources;

/**
 * Loads a payment kind's provider again: for an account, for an order's amount, or by the kind.
 */
public interface ProviderRefreshInteractor {
    void refreshUpfront(String paymentKind, String accountId);

    void refreshOrder(String paymentKind, String amount, String context);

    void refreshDefault(String paymentKind, String accountId);
}
