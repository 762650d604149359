package com.meldalio.oneapp.payment.api.response;

import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyPointsWrapper;

/**
 * The answer to a top-up made at once (voucher, loyalty points): what was added, and the balance
 * of the number after it.
 */
public class PaymentResponse {
    private Money amount;
    private Money balance;
    private String voucherPackage;

    public Money getAmount() {
        return amount;
    }

    public Money getBalance() {
        return balance;
    }

    public String getVoucherPackage() {
        return voucherPackage;
    }

    /** The provider's id of the payment, which the loyalty points are earned against. */
    private String transactionId;
    private String message;
    private LoyaltyPointsWrapper loyaltyPoints;

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getMessage() {
        return message;
    }

    public LoyaltyPointsWrapper getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public void setLoyaltyPoints(LoyaltyPointsWrapper loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }
}
