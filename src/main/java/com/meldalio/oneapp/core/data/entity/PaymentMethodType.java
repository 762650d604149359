package com.meldalio.oneapp.core.data.entity;

/**
 * The kinds of payment method the app offers: Google Pay, a stored (tokenized) card, EPS, a pay-by-link
 * transfer, a voucher, loyalty points, and cash on delivery for a contract order's upfront payment.
 */
public enum PaymentMethodType {
    GOOGLE_PAY,
    TOKENIZED_CARD,
    EPS,
    PAY_BY_LINK,
    VOUCHER,
    LOYALTY,
    CASH_ON_DELIVERY
}
