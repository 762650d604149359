package com.meldalio.oneapp.homegatewayinterface.error;

/**
 * The home gateway could not be reached because the phone lost its connection while a change was sent; the change may still have been made.
 */
public class NetworkDisconnectedException extends RuntimeException {
}
