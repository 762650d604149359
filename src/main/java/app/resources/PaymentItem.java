/*
 * Holds one payment method as a mutable bean. Its setters return the item itself, so several
 * values can be set in one chained expression. It is Serializable through PaymentItem2, so an item
 * can travel in Intent extras or saved state. The four boolean flags have getters only, and each
 * stays false unless something outside the shown methods writes it.
 */
package app.resources;

import com.meldalio.oneapp.core.data.entity.BankCardDetails;
import com.meldalio.oneapp.core.data.entity.PaymentMethodType;

/**
 * A payment method the user can choose: a saved card, a digital wallet or another method type,
 * with the flags that tell which payment form it opens.
 */
public class PaymentItem implements PaymentItem2 {
    private String id;
    private PaymentMethodType paymentMethodType;
    private PaymentCard.PaymentCardStatus status;
    private String description;
    private String oneTimeUseReference;
    private BankCardDetails bankCardDetails;
    private DigitalWalletDetails digitalWalletDetails;
    /**
     * Only isGooglePayTypeMethodEnabled, isBraintreeEnabled, isEPSEnabled and isPayByLink read
     * these flags, and no shown method sets them.
     */
    private boolean googlePayTypeMethodEnabled;
    private boolean braintreeEnabled;
    private boolean EPSEnabled;
    private boolean payByLink;

    /**
     * The user's wallet at the payment provider that this method pays from.
     */
    public static class DigitalWalletDetails implements java.io.Serializable {
        /**
         * The wallet is Serializable because serializing a PaymentItem also writes this field's
         * object.
         */
        private String walletId;
        private String service;
        private String walletUrl;

        public void setWalletId(String walletId) {
            this.walletId = walletId;
        }

        public void setService(String service) {
            this.service = service;
        }

        public void setWalletUrl(String walletUrl) {
            this.walletUrl = walletUrl;
        }
    }

    public String getId() {
        return id;
    }

    /**
     * Each setter returns this, for chaining.
     */
    public PaymentItem setId(String id) {
        this.id = id;
        return this;
    }

    public PaymentMethodType getPaymentMethodType() {
        return paymentMethodType;
    }

    public PaymentItem setStatus(PaymentCard.PaymentCardStatus status) {
        this.status = status;
        return this;
    }

    public PaymentItem setDescription(String description) {
        this.description = description;
        return this;
    }

    public PaymentItem setOneTimeUseReference(String oneTimeUseReference) {
        this.oneTimeUseReference = oneTimeUseReference;
        return this;
    }

    public PaymentItem setBankCardDetails(BankCardDetails bankCardDetails) {
        this.bankCardDetails = bankCardDetails;
        return this;
    }

    public PaymentItem setDigitalWalletDetails(DigitalWalletDetails digitalWalletDetails) {
        this.digitalWalletDetails = digitalWalletDetails;
        return this;
    }

    public boolean isGooglePayTypeMethodEnabled() {
        return googlePayTypeMethodEnabled;
    }

    public boolean isBraintreeEnabled() {
        return braintreeEnabled;
    }

    public boolean isEPSEnabled() {
        return EPSEnabled;
    }

    public boolean isPayByLink() {
        return payByLink;
    }
}
