package com.meldalio.oneapp.authinterface.cms;

/**
 * Upgrade of a user to account owner, done on a web page where the owner sets a password.
 */
public interface IOwnerUpgradeSetting {

    boolean enable();

    String webViewPasswordRegistrationUrl();
}
