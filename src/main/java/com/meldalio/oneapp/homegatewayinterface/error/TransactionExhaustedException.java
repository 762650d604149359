package com.meldalio.oneapp.homegatewayinterface.error;

/**
 * A home-gateway transaction was still running after every retry the server allowed.
 */
public class TransactionExhaustedException extends RuntimeException {
}
