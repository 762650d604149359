package com.meldalio.oneapp.authinterface.cms;

/**
 * The sign-in methods the CMS configuration offers.
 */
public interface IMethodSettings {

    ILoginMethods getLoginMethods();

    /**
     * Which ways of logging in are switched on.
     */
    interface ILoginMethods {

        boolean isUsernameEnabled();

        boolean isEmailOtpEnabled();

        boolean isSmsOtpEnabled();

        boolean isFacebookEnabled();

        boolean isAutomaticAuthenticationEnabled();

        boolean isImsiEnabled();
    }
}
