package com.meldalio.oneapp.core.utils.exceptions;

/**
 * The user did not grant a runtime permission the request needs.
 */
public class PermissionsAreNotGranted extends Exception {
    public PermissionsAreNotGranted() {
        super("The permission was not granted");
    }
}
