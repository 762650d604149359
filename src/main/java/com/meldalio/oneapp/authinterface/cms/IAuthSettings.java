/*
 * Read-only view of the CMS-driven authentication configuration: feature toggles, support contact
 * data, nested settings objects, input patterns and validators, and the RSA public key. AuthModule
 * obtains it from IAuthSettingsProvider.getAuthSettings and checks the result for null before
 * reading any value.
 */
package com.meldalio.oneapp.authinterface.cms;

import com.meldalio.oneapp.authinterface.cms.enums.AutoAuthMethod;
import com.meldalio.oneapp.coreinterface.data.enums.KeyboardType;

import java.util.regex.Pattern;

public interface IAuthSettings {

    boolean isRegistrationEnabled();

    boolean isShowForgottenPassword();

    boolean isSetMissingPasswordEnabled();

    KeyboardType getPinKeyboardType();

    String getCustomerSupportNumber();

    boolean isCustomerSupportButtonEnabled();

    IConnectServiceSettings getConnectServiceSettings();

    boolean isShowConsentIntro();

    IMethodSettings getMethodsSettings();

    AutoAuthMethod getAutomaticAuthenticationMethod();

    boolean isSkipAutomaticLoginEnabled();

    int getShowSkipAutomaticLoginButtonTimeout();

    boolean isPurchaseSubscriptionServiceEnabled();

    IPurchaseServiceSetting getPurchaseServiceSetting();

    IOwnerUpgradeSetting getOwnerUpgradeSetting();

    IGreenfieldSetting getGreenfieldSetting();

    IForgotPasswordSetting getForgotPasswordSetting();

    Pattern getMissingPasswordPattern();

    Pattern getOtpInputPattern();

    Pattern getOtpSMSPattern();

    IPatternValidator getPhoneNumberValidator();

    IPatternValidator getUsernameValidator();

    String getPurchaseSubscriptionServiceUrl();

    boolean isEnableAutoSendOTPOnImsi();

    /**
     * AuthModule reads this only after hasRsaPublicKey returns true, then passes the string
     * through requireNonNull to AnalyticsConfig.create as the RSA public key.
     */
    String getRsaPublicKey();

    boolean hasRsaPublicKey();

}
