package app.resources;

import com.meldalio.oneapp.core.utils.Pair;

import java.util.List;

/**
 * Source of environment settings, known here only by numbered slot. Every member except
 * reloadSettings returns a value. getSettingList returns pairs, each a string with a list of
 * strings.
 */
public interface AppEnvironment {
    String getSetting01();

    boolean isFlag02();

    String getSetting03();

    String getSetting04();

    String getSetting05();

    String getSetting06();

    String getSetting07();

    String getSetting08();

    String getSetting09();

    String getSetting10();

    String getSetting11();

    String getSetting12();

    String getSetting13();

    String getSetting14();

    String getSetting15();

    String getSetting16();

    String getSetting17();

    String getSetting18();

    String getSetting19();

    String getSetting20();

    String getSetting21();

    String getSetting22();

    /**
     * This is the only member without a return value, and it sits where slot 23 would be.
     */
    void reloadSettings();

    String getSetting24();

    String getSetting25();

    String getSetting26();

    boolean isFlag27();

    boolean isFlag28();

    String getSetting29();

    String getSetting30();

    String getSetting31();

    String getSetting32();

    boolean isFlag33();

    String getSetting34();

    String getSetting35();

    String getSetting36();

    String getSetting37();

    String getSetting38();

    String getSetting39();

    String getSetting40();

    String getSetting41();

    String getSetting42();

    String getSetting43();

    String getSetting44();

    String getSetting45();

    String getSetting46();

    String getSetting47();

    String getSetting48();

    String getSetting49();

    String getSetting50();

    String getSetting51();

    String getSetting52();

    String getSetting53();

    String getSetting54();

    String getSetting55();

    boolean isFlag56();

    List<Pair<String, List<String>>> getSettingList();

    boolean isFlag58();

    boolean isFlag59();

    String getSetting60();

    String getSetting61();

    boolean isFlag62();

    String getAuthBaseUrl();

    String getHeaderEnrichmentBaseUrl();

    String getStartupBaseUrl();

    String getHelpAndSupportBaseUrl();

    String getSupportTicketBaseUrl();

    /**
     * The base URL of the in-flight API.
     */
    String getInFlightApiSettings();

    String getBaseLiveChatUrl();

    /** The live chat vendor of the app's configuration (BottomSheetFactory.ChatType's type). */
    String getLiveChatType();

    /**
     * The value of the Authorization header sent with the app's own auth requests.
     */
    String getAuthorizationHeader();

    String getNatcoKey();

    String getIntroNatcoKey();

    String getCmsApiKey();

    String getCmsNatcoKey();

    String getCmsConfigKey();

    String getBannerCmsApiKey();

    String getHelpAndSupportApiKey();

    String getAppId();

    String getAppNatco();

    String getNatcoCode();

    String getNatcoCodeForExternalGateway();

    String getNatcoCountryCode();

    String getCountryCode();

    /**
     * Empty when the natco code serves as the tenant id.
     */
    String getTenantId();

    String getAppName();

    String getEnvironmentName();

    String getBuildEnvironment();

    String getBrand();

    String getBrandName();

    String getConfigVersion();

    /**
     * Comma-separated CMS language codes the app offers; empty offers every CMS language.
     */
    String getSupportedLanguages();

    String getAppVersion();

    /**
     * The id of the current request session, sent as x-request-session-id; reloadSettings starts
     * a new one.
     */
    String getSessionId();

    boolean isCrashlyticsEnabled();

    String getMoEngageAppId();

    boolean isSecondaryDataCenterEnabled();
}
