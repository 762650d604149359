package com.meldalio.oneapp.homegatewayinterface.error;

/**
 * A failure of a home-gateway transaction that the screens leave unshown: it follows each real failure, so that a screen waiting on the transaction stops waiting without showing the failure twice.
 */
public class IgnoreTransactionException extends RuntimeException {
}
