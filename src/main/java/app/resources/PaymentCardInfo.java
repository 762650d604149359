/*
 * Read-only card details: brand, type, issuer, country, a CVV nonce, references, billing address,
 * and flags for new cards and cards saved for later payments.
 */
package app.resources;

public interface PaymentCardInfo {
    BillingAddress getBrainTreeBillingAddress();

    String getBrand();

    String getCountryOfIssuance();

    String getCvvNonce();

    String getId();

    String getIssuingBank();

    String getOneTimeUseReference();

    String getType();

    boolean isNewCard();

    boolean isSaveForFuturePayment();
}
