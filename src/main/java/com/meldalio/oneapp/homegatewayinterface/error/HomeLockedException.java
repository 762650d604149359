package com.meldalio.oneapp.homegatewayinterface.error;

/**
 * The home refused a change (403) because it is locked: another transaction is still running on its gateway.
 */
public class HomeLockedException extends RuntimeException {
}
