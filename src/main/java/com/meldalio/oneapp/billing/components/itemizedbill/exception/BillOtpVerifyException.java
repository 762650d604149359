package com.meldalio.oneapp.billing.components.itemizedbill.exception;

/**
 * A PIN the billing API refused, with the server's message to show.
 */
public class BillOtpVerifyException extends RuntimeException {
    public BillOtpVerifyException(String message) {
        super(message);
    }
}
