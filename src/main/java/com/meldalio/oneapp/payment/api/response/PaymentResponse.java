package com.meldalio.oneapp.payment.api.response;

import com.meldalio.oneapp.core.data.entity.Money;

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
}
