package com.meldalio.oneapp.core.data.entity;

/**
 * The kinds of payment method the app offers: Google Pay, a stored (tokenized) card, EPS, a pay-by-link
 * transfer, a voucher, loyalty points, and cash on delivery for a contract order's upfront payment;
 * and the methods a payment's feedback names: bank account debit or transfer, bank card, cash, and
 * the charge to a fixed or mobile account.
 */
public enum PaymentMethodType {
    GOOGLE_PAY,
    TOKENIZED_CARD,
    EPS,
    PAY_BY_LINK,
    VOUCHER,
    LOYALTY,
    CASH_ON_DELIVERY,
    BANK_ACCOUNT_DEBIT,
    BANK_ACCOUNT_TRANSFER,
    BANK_CARD,
    CASH,
    FIXED_ACCOUNT,
    MOBILE_ACCOUNT
}
