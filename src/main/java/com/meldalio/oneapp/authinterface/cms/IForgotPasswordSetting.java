package com.meldalio.oneapp.authinterface.cms;

/**
 * Forgotten-password flow; when the web view is enabled the flow runs on the configured page.
 */
public interface IForgotPasswordSetting {

    boolean enableWebview();

    String webviewUrl();
}
