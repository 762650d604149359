/*
 * Maps the auth module onto IAuthSettings, with one nested static class per nested config block.
 * Getters handle absence in four ways: scalars come back as stored, and keyboard types fall back
 * to NUMERIC for PINs and ALPHANUMERIC for service ids. Some blocks are built empty on first read
 * and stored, and the rest stay null. Each regex getter calls the shared compile helper, so every
 * read yields a new Pattern and a malformed regex throws PatternSyntaxException from that getter.
 */
package com.meldalio.oneapp.cms.data.entity.modules.auth;

import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import com.meldalio.oneapp.authinterface.cms.IConnectServiceMethods;
import com.meldalio.oneapp.authinterface.cms.IConnectServiceSettings;
import com.meldalio.oneapp.authinterface.cms.IForgotPasswordSetting;
import com.meldalio.oneapp.authinterface.cms.IGreenfieldSetting;
import com.meldalio.oneapp.authinterface.cms.IMethodSettings;
import com.meldalio.oneapp.authinterface.cms.IOwnerUpgradeSetting;
import com.meldalio.oneapp.authinterface.cms.IPatternValidator;
import com.meldalio.oneapp.authinterface.cms.IPurchaseServiceSetting;
import com.meldalio.oneapp.authinterface.cms.enums.AutoAuthMethod;
import com.meldalio.oneapp.coreinterface.data.enums.KeyboardType;

import java.util.regex.Pattern;

/**
 * The "auth" module of the CMS config: which sign-in methods the app offers and how its sign-in
 * screens behave. A flag missing from the config reads as false, a missing block as absent
 * (null), except the method settings, which read as all methods off. Patterns are kept as the
 * config's strings and compiled when read.
 */
public class AuthSettings implements IAuthSettings {
    private boolean registrationEnabled;
    private boolean showForgottenPassword;
    private boolean setMissingPasswordEnabled;
    private KeyboardType pinKeyboardType;
    private String customerSupportNumber;
    private boolean customerSupportButtonEnabled;
    private ConnectServiceSettings connectServiceSettings;
    private boolean showConsentIntro;
    private MethodSettings methodsSettings;
    private AutoAuthMethod automaticAuthenticationMethod;
    private boolean skipAutomaticLoginEnabled;
    /**
     * An int, so a missing timeout reads as 0.
     */
    private int showSkipAutomaticLoginButtonTimeout;
    private boolean purchaseSubscriptionServiceEnabled;
    private String purchaseSubscriptionServiceUrl;
    private PurchaseServiceSetting purchaseServiceSetting;
    private OwnerUpgradeSetting ownerUpgradeSetting;
    private GreenfieldSetting greenfieldSetting;
    private ForgotPasswordSetting forgotPasswordSetting;
    private String missingPasswordPattern;
    private String otpInputPattern;
    private String otpSMSPattern;
    /**
     * Each validator pairs an enable flag with a pattern string; both validators are null when the
     * config omits them.
     */
    private PatternValidator phoneNumberValidator;
    private PatternValidator usernameValidator;
    private boolean enableAutoSendOTPOnImsi;
    /**
     * Kept as the raw config string; hasRsaPublicKey checks it for content.
     */
    private String rsaPublicKey;

    /**
     * Null or empty input gives null instead of an empty pattern, so callers get no pattern at
     * all. A string of spaces is not empty and compiles. For example, compile("") is null, while
     * compile("\\d+") matches runs of digits. It is package-private so the nested validator
     * classes can share it.
     */
    static Pattern compile(String pattern) {
        return pattern == null || pattern.isEmpty() ? null : Pattern.compile(pattern);
    }

    @Override
    public boolean isRegistrationEnabled() {
        return registrationEnabled;
    }

    @Override
    public boolean isShowForgottenPassword() {
        return showForgottenPassword;
    }

    @Override
    public boolean isSetMissingPasswordEnabled() {
        return setMissingPasswordEnabled;
    }

    /**
     * NUMERIC when the config names none.
     */
    @Override
    public KeyboardType getPinKeyboardType() {
        return pinKeyboardType == null ? KeyboardType.NUMERIC : pinKeyboardType;
    }

    @Override
    public String getCustomerSupportNumber() {
        return customerSupportNumber;
    }

    @Override
    public boolean isCustomerSupportButtonEnabled() {
        return customerSupportButtonEnabled;
    }

    @Override
    public IConnectServiceSettings getConnectServiceSettings() {
        // Null when the config has no connectServiceSettings block; unlike getMethodsSettings, no
        // empty default is made.
        return connectServiceSettings;
    }

    @Override
    public boolean isShowConsentIntro() {
        return showConsentIntro;
    }

    @Override
    public IMethodSettings getMethodsSettings() {
        // The empty default is stored, so every later call returns the same MethodSettings.
        if (methodsSettings == null) {
            methodsSettings = new MethodSettings();
        }
        return methodsSettings;
    }

    @Override
    public AutoAuthMethod getAutomaticAuthenticationMethod() {
        // Null when the config names no automatic method; there is no fallback like the PIN
        // keyboard's.
        return automaticAuthenticationMethod;
    }

    @Override
    public boolean isSkipAutomaticLoginEnabled() {
        return skipAutomaticLoginEnabled;
    }

    @Override
    public int getShowSkipAutomaticLoginButtonTimeout() {
        return showSkipAutomaticLoginButtonTimeout;
    }

    @Override
    public boolean isPurchaseSubscriptionServiceEnabled() {
        return purchaseSubscriptionServiceEnabled;
    }

    @Override
    public IPurchaseServiceSetting getPurchaseServiceSetting() {
        // Stored on first read, like the method settings. Login and PurchaseServiceCta default the
        // same way, so getPurchaseServiceSetting().getLogin().getPurchaseServiceCta() never
        // returns null. For a missing block it reads as CTA off with a null link.
        if (purchaseServiceSetting == null) {
            purchaseServiceSetting = new PurchaseServiceSetting();
        }
        return purchaseServiceSetting;
    }

    @Override
    public IOwnerUpgradeSetting getOwnerUpgradeSetting() {
        // The owner upgrade, greenfield and forgot-password blocks are returned as stored and are
        // null when the config omits them.
        return ownerUpgradeSetting;
    }

    @Override
    public IGreenfieldSetting getGreenfieldSetting() {
        return greenfieldSetting;
    }

    @Override
    public IForgotPasswordSetting getForgotPasswordSetting() {
        return forgotPasswordSetting;
    }

    @Override
    public Pattern getMissingPasswordPattern() {
        // Each call compiles a new Pattern; null when the config string is missing or empty.
        return compile(missingPasswordPattern);
    }

    @Override
    public Pattern getOtpInputPattern() {
        return compile(otpInputPattern);
    }

    @Override
    public Pattern getOtpSMSPattern() {
        // The OTP input and SMS patterns are compiled separately, so one may be null while the
        // other is set.
        return compile(otpSMSPattern);
    }

    @Override
    public IPatternValidator getPhoneNumberValidator() {
        return phoneNumberValidator;
    }

    @Override
    public IPatternValidator getUsernameValidator() {
        return usernameValidator;
    }

    @Override
    public String getPurchaseSubscriptionServiceUrl() {
        // Read independently of isPurchaseSubscriptionServiceEnabled; neither getter consults the
        // other.
        return purchaseSubscriptionServiceUrl;
    }

    @Override
    public boolean isEnableAutoSendOTPOnImsi() {
        return enableAutoSendOTPOnImsi;
    }

    @Override
    public String getRsaPublicKey() {
        return rsaPublicKey;
    }

    @Override
    public boolean hasRsaPublicKey() {
        // A key of only whitespace counts as absent: "  " trims to empty and gives false, though
        // getRsaPublicKey still returns "  ".
        return rsaPublicKey != null && !rsaPublicKey.trim().isEmpty();
    }

    /**
     * The "methodsSettings" block: its "loginMethods" flags.
     */
    public static class MethodSettings implements IMethodSettings {
        /**
         * Null until the config supplies loginMethods or the getter below first runs.
         */
        private LoginMethods loginMethods;

        @Override
        public ILoginMethods getLoginMethods() {
            if (loginMethods == null) {
                // A fresh LoginMethods has all six methods false, so a missing block disables
                // every login method.
                loginMethods = new LoginMethods();
            }
            return loginMethods;
        }
    }

    public static class LoginMethods implements IMethodSettings.ILoginMethods {
        /**
         * Primitive booleans, so each method the block omits reads as false.
         */
        private boolean usernameEnabled;
        private boolean emailOtpEnabled;
        private boolean smsOtpEnabled;
        private boolean facebookEnabled;
        private boolean automaticAuthenticationEnabled;
        private boolean imsiEnabled;

        @Override
        public boolean isUsernameEnabled() {
            return usernameEnabled;
        }

        @Override
        public boolean isEmailOtpEnabled() {
            return emailOtpEnabled;
        }

        @Override
        public boolean isSmsOtpEnabled() {
            return smsOtpEnabled;
        }

        @Override
        public boolean isFacebookEnabled() {
            return facebookEnabled;
        }

        @Override
        public boolean isAutomaticAuthenticationEnabled() {
            return automaticAuthenticationEnabled;
        }

        @Override
        public boolean isImsiEnabled() {
            return imsiEnabled;
        }
    }

    /**
     * The "purchaseServiceSetting" block: {"login": {"purchaseServiceCta": {...}}}.
     */
    public static class PurchaseServiceSetting implements IPurchaseServiceSetting {
        private Login login;

        @Override
        public ILogin getLogin() {
            if (login == null) {
                login = new Login();
            }
            return login;
        }
    }

    public static class Login implements IPurchaseServiceSetting.ILogin {
        private PurchaseServiceCta purchaseServiceCta;

        @Override
        public IPurchaseServiceSetting.IPurchaseServiceCta getPurchaseServiceCta() {
            // Stored like the other defaults, so the same PurchaseServiceCta comes back on every
            // call.
            if (purchaseServiceCta == null) {
                purchaseServiceCta = new PurchaseServiceCta();
            }
            return purchaseServiceCta;
        }
    }

    public static class PurchaseServiceCta implements IPurchaseServiceSetting.IPurchaseServiceCta {
        /**
         * enablePurchaseServiceCta and purchaseCtaLink are independent: the link may be null while
         * the CTA is on.
         */
        private boolean enablePurchaseServiceCta;
        private String purchaseCtaLink;

        @Override
        public boolean isEnablePurchaseServiceCta() {
            return enablePurchaseServiceCta;
        }

        @Override
        public String purchaseCtaLink() {
            return purchaseCtaLink;
        }
    }

    public static class OwnerUpgradeSetting implements IOwnerUpgradeSetting {
        private boolean enable;
        private String webViewPasswordRegistrationUrl;

        @Override
        public boolean enable() {
            return enable;
        }

        @Override
        public String webViewPasswordRegistrationUrl() {
            return webViewPasswordRegistrationUrl;
        }
    }

    /**
     * Present when the app offers onboarding to people without an account.
     */
    public static class GreenfieldSetting implements IGreenfieldSetting {
    }

    public static class ForgotPasswordSetting implements IForgotPasswordSetting {
        /**
         * enableWebview and webviewUrl are not checked against each other; the URL is null when
         * omitted.
         */
        private boolean enableWebview;
        private String webviewUrl;

        @Override
        public boolean enableWebview() {
            return enableWebview;
        }

        @Override
        public String webviewUrl() {
            return webviewUrl;
        }
    }

    public static class PatternValidator implements IPatternValidator {
        /**
         * The flag and the pattern are independent: an enabled validator whose pattern string is
         * empty gets a null pattern from getPattern.
         */
        private boolean enable;
        private String pattern;

        @Override
        public boolean isEnable() {
            return enable;
        }

        @Override
        public Pattern getPattern() {
            // Compiled on each call through the outer class's compile helper.
            return compile(pattern);
        }
    }

    /**
     * The "connectServiceSettings" block.
     */
    public static class ConnectServiceSettings implements IConnectServiceSettings {
        private boolean invalidateTokenAfterConnectService;
        private ConnectServiceMethods methods;
        private boolean autoDiscoverServiceEnabled;
        /**
         * Returned as stored; null when the block omits it.
         */
        private CompanyMethod companyMethod;

        @Override
        public boolean isInvalidateTokenAfterConnectService() {
            return invalidateTokenAfterConnectService;
        }

        @Override
        public IConnectServiceMethods getMethods() {
            // Stored on first read; a fresh ConnectServiceMethods has every service type and the
            // identifier null.
            if (methods == null) {
                methods = new ConnectServiceMethods();
            }
            return methods;
        }

        @Override
        public boolean isAutoDiscoverServiceEnabled() {
            return autoDiscoverServiceEnabled;
        }

        @Override
        public CompanyMethod getCompanyMethod() {
            return companyMethod;
        }
    }

    /**
     * The service types that can be connected, each with the keyboard of its entry fields; null
     * for a type the CMS does not offer.
     */
    public static class ConnectServiceMethods implements IConnectServiceMethods {
        private ServiceSettings mobile;
        private ServiceSettings television;
        private ServiceSettings fixedVoice;
        private ServiceSettings fixedInternet;
        private ServiceSettings mobileInternet;
        /**
         * identifier uses IdentifierSettings, which adds an input pattern to the two keyboard
         * types of ServiceSettings.
         */
        private IdentifierSettings identifier;

        @Override
        public IServiceSettings getMobileSettings() {
            return mobile;
        }

        @Override
        public IServiceSettings getTelevisionSettings() {
            return television;
        }

        @Override
        public IServiceSettings getFixedVoiceSettings() {
            return fixedVoice;
        }

        @Override
        public IServiceSettings getFixedInternetSettings() {
            return fixedInternet;
        }

        @Override
        public IServiceSettings getMobileInternetSettings() {
            return mobileInternet;
        }

        @Override
        public IIdentifierSettings getIdentifierSettings() {
            return identifier;
        }
    }

    public static class ServiceSettings implements IConnectServiceMethods.IServiceSettings {
        private KeyboardType serviceIdKeyboardType;
        private KeyboardType pinKeyboardType;

        @Override
        public KeyboardType getServiceIdKeyboardType() {
            // Service ids fall back to ALPHANUMERIC, while PINs here fall back to NUMERIC like the
            // top-level getPinKeyboardType.
            return serviceIdKeyboardType == null ? KeyboardType.ALPHANUMERIC : serviceIdKeyboardType;
        }

        @Override
        public KeyboardType getPinKeyboardType() {
            return pinKeyboardType == null ? KeyboardType.NUMERIC : pinKeyboardType;
        }
    }

    /**
     * Inherits both keyboard fallbacks; an identifier block without a pattern string reads as no
     * pattern.
     */
    public static class IdentifierSettings extends ServiceSettings implements IConnectServiceMethods.IIdentifierSettings {
        private String identifierInputPattern;

        @Override
        public Pattern getIdentifierInputPattern() {
            return compile(identifierInputPattern);
        }
    }
}
