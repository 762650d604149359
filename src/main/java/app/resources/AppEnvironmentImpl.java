/*
 * Serves the app's environment settings from a properties file bundled as a raw resource, with one
 * getter per setting and a parser for the one list-valued setting. The constructor loads the file
 * at once through reloadSettings, which swaps in a fresh Properties object and a new random
 * session id. Every getter reads through setting or flag against whichever Properties object is
 * current. String settings come back trimmed, flags come back true only for the text "true" in any
 * case, and the app version comes from the package manager rather than the file.
 */
package app.resources;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.telekomme.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's environment, read from the settings file res/raw/app_environment.properties. Each
 * member reads the setting named after it: getAuthBaseUrl reads "authBaseUrl", isFlag02 reads
 * "flag02". A missing string setting reads as empty and a missing flag as false.
 */
@Singleton
public class AppEnvironmentImpl implements AppEnvironment {
    /**
     * Kept for later use: reloadSettings reaches the resources through it and getAppVersion the
     * package manager.
     */
    private final Context context;
    /**
     * Replaced as a whole on each reload and not changed in place by this class afterwards;
     * volatile makes the new object visible to threads that read it after the swap.
     */
    private volatile Properties settings;
    /**
     * A random UUID string, replaced on each reload, so each reload starts a new session id.
     */
    private volatile String sessionId;

    /**
     * With the class scoped as Singleton, an injector that honours the scope builds one instance,
     * so all callers share the loaded settings and the session id.
     */
    @Inject
    public AppEnvironmentImpl(Context context) {
        this.context = context;
        // Loads before the constructor returns, so settings is set before any getter can run; an
        // IOException while reading makes construction fail with the IllegalStateException thrown
        // by load.
        reloadSettings();
    }

    /**
     * Reads the settings file again and starts a new request session id.
     */
    @Override
    public void reloadSettings() {
        // Settings are assigned before the new session id, so a reader on another thread can
        // briefly see the new settings with the old id; the two fields are not swapped together.
        this.settings = load(context.getResources());
        this.sessionId = UUID.randomUUID().toString();
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    /**
     * The installed package's version name, empty when it has none.
     */
    @Override
    public String getAppVersion() {
        // Asks for this app's own package with no extra flags; NameNotFoundException and a null
        // versionName both give an empty string, like an absent string setting.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName != null ? info.versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Read from "settingList": entries separated by ';', each a name, ':' and comma-separated
     * values, for example "a:1,2;b:3".
     */
    @Override
    public List<Pair<String, List<String>>> getSettingList() {
        // Traced for "a:1,2;b:3": splitting on ';' gives "a:1,2" and "b:3", and the first colon of
        // each splits name from values, giving (a,[1,2]) and (b,[3]). An entry with no colon, such
        // as "c", gives (c,[]); blank items, as in "a:1,,2", are dropped; duplicate names stay as
        // separate pairs in file order.
        String value = setting("settingList");
        // An absent or blank setting returns an immutable empty list; any other value returns a
        // new ArrayList.
        if (value.isEmpty()) {
            return Collections.emptyList();
        }
        List<Pair<String, List<String>>> list = new ArrayList<>();
        for (String entry : value.split(";")) {
            // Skips the blank entries left by doubled separators, as in "a:1;;b:2".
            if (entry.trim().isEmpty()) {
                continue;
            }
            // Only the first colon splits, so "a:1:2" gives the name "a" and the single value
            // "1:2".
            int colon = entry.indexOf(':');
            // A leading colon, as in ":1", gives an empty name that is still added to the list.
            String name = (colon < 0 ? entry : entry.substring(0, colon)).trim();
            List<String> values = new ArrayList<>();
            if (colon >= 0) {
                for (String item : Arrays.asList(entry.substring(colon + 1).split(","))) {
                    if (!item.trim().isEmpty()) {
                        values.add(item.trim());
                    }
                }
            }
            list.add(new Pair<>(name, values));
        }
        return list;
    }

    /**
     * The key string is the only link to the file: a typo in it reads as an empty value rather
     * than failing.
     */
    @Override
    public String getSetting01() {
        return setting("setting01");
    }

    /**
     * True only when the trimmed value is "true" in any letter case; "yes", "1" or an absent key
     * give false.
     */
    @Override
    public boolean isFlag02() {
        return flag("flag02");
    }

    @Override
    public String getSetting03() {
        return setting("setting03");
    }

    @Override
    public String getSetting04() {
        return setting("setting04");
    }

    @Override
    public String getSetting05() {
        return setting("setting05");
    }

    @Override
    public String getSetting06() {
        return setting("setting06");
    }

    @Override
    public String getSetting07() {
        return setting("setting07");
    }

    @Override
    public String getSetting08() {
        return setting("setting08");
    }

    @Override
    public String getSetting09() {
        return setting("setting09");
    }

    @Override
    public String getSetting10() {
        return setting("setting10");
    }

    @Override
    public String getSetting11() {
        return setting("setting11");
    }

    @Override
    public String getSetting12() {
        return setting("setting12");
    }

    @Override
    public String getSetting13() {
        return setting("setting13");
    }

    @Override
    public String getSetting14() {
        return setting("setting14");
    }

    @Override
    public String getSetting15() {
        return setting("setting15");
    }

    @Override
    public String getSetting16() {
        return setting("setting16");
    }

    @Override
    public String getSetting17() {
        return setting("setting17");
    }

    @Override
    public String getSetting18() {
        return setting("setting18");
    }

    @Override
    public String getSetting19() {
        return setting("setting19");
    }

    @Override
    public String getSetting20() {
        return setting("setting20");
    }

    @Override
    public String getSetting21() {
        return setting("setting21");
    }

    @Override
    public String getSetting22() {
        return setting("setting22");
    }

    @Override
    public String getSetting24() {
        return setting("setting24");
    }

    @Override
    public String getSetting25() {
        return setting("setting25");
    }

    @Override
    public String getSetting26() {
        return setting("setting26");
    }

    @Override
    public boolean isFlag27() {
        return flag("flag27");
    }

    @Override
    public boolean isFlag28() {
        return flag("flag28");
    }

    @Override
    public String getSetting29() {
        return setting("setting29");
    }

    @Override
    public String getSetting30() {
        return setting("setting30");
    }

    @Override
    public String getSetting31() {
        return setting("setting31");
    }

    @Override
    public String getSetting32() {
        return setting("setting32");
    }

    @Override
    public boolean isFlag33() {
        return flag("flag33");
    }

    @Override
    public String getSetting34() {
        return setting("setting34");
    }

    @Override
    public String getSetting35() {
        return setting("setting35");
    }

    @Override
    public String getSetting36() {
        return setting("setting36");
    }

    @Override
    public String getSetting37() {
        return setting("setting37");
    }

    @Override
    public String getSetting38() {
        return setting("setting38");
    }

    @Override
    public String getSetting39() {
        return setting("setting39");
    }

    @Override
    public String getSetting40() {
        return setting("setting40");
    }

    @Override
    public String getSetting41() {
        return setting("setting41");
    }

    @Override
    public String getSetting42() {
        return setting("setting42");
    }

    @Override
    public String getSetting43() {
        return setting("setting43");
    }

    @Override
    public String getSetting44() {
        return setting("setting44");
    }

    @Override
    public String getSetting45() {
        return setting("setting45");
    }

    @Override
    public String getSetting46() {
        return setting("setting46");
    }

    @Override
    public String getSetting47() {
        return setting("setting47");
    }

    @Override
    public String getSetting48() {
        return setting("setting48");
    }

    @Override
    public String getSetting49() {
        return setting("setting49");
    }

    @Override
    public String getSetting50() {
        return setting("setting50");
    }

    @Override
    public String getSetting51() {
        return setting("setting51");
    }

    @Override
    public String getSetting52() {
        return setting("setting52");
    }

    @Override
    public String getSetting53() {
        return setting("setting53");
    }

    @Override
    public String getSetting54() {
        return setting("setting54");
    }

    @Override
    public String getSetting55() {
        return setting("setting55");
    }

    @Override
    public boolean isFlag56() {
        return flag("flag56");
    }

    @Override
    public boolean isFlag58() {
        return flag("flag58");
    }

    @Override
    public boolean isFlag59() {
        return flag("flag59");
    }

    @Override
    public String getSetting60() {
        return setting("setting60");
    }

    @Override
    public String getSetting61() {
        return setting("setting61");
    }

    @Override
    public boolean isFlag62() {
        return flag("flag62");
    }

    /**
     * Returned trimmed but otherwise as written; nothing checks that it is a well-formed URL.
     */
    @Override
    public String getAuthBaseUrl() {
        return setting("authBaseUrl");
    }

    @Override
    public String getHeaderEnrichmentBaseUrl() {
        return setting("headerEnrichmentBaseUrl");
    }

    @Override
    public String getStartupBaseUrl() {
        return setting("startupBaseUrl");
    }

    @Override
    public String getHelpAndSupportBaseUrl() {
        return setting("helpAndSupportBaseUrl");
    }

    @Override
    public String getSupportTicketBaseUrl() {
        return setting("supportTicketBaseUrl");
    }

    @Override
    public String getInFlightApiSettings() {
        return setting("inFlightApiSettings");
    }

    @Override
    public String getBaseLiveChatUrl() {
        return setting("baseLiveChatUrl");
    }

    @Override
    public String getLiveChatType() {
        return setting("liveChatType");
    }

    @Override
    public String getAuthorizationHeader() {
        return setting("authorizationHeader");
    }

    @Override
    public String getNatcoKey() {
        return setting("natcoKey");
    }

    @Override
    public String getIntroNatcoKey() {
        return setting("introNatcoKey");
    }

    @Override
    public String getCmsApiKey() {
        return setting("cmsApiKey");
    }

    @Override
    public String getCmsNatcoKey() {
        return setting("cmsNatcoKey");
    }

    @Override
    public String getCmsConfigKey() {
        return setting("cmsConfigKey");
    }

    @Override
    public String getBannerCmsApiKey() {
        return setting("bannerCmsApiKey");
    }

    @Override
    public String getHelpAndSupportApiKey() {
        return setting("helpAndSupportApiKey");
    }

    @Override
    public String getAppId() {
        return setting("appId");
    }

    @Override
    public String getAppNatco() {
        return setting("appNatco");
    }

    @Override
    public String getNatcoCode() {
        return setting("natcoCode");
    }

    @Override
    public String getNatcoCodeForExternalGateway() {
        return setting("natcoCodeForExternalGateway");
    }

    @Override
    public String getNatcoCountryCode() {
        return setting("natcoCountryCode");
    }

    @Override
    public String getCountryCode() {
        return setting("countryCode");
    }

    @Override
    public String getTenantId() {
        return setting("tenantId");
    }

    @Override
    public String getAppName() {
        return setting("appName");
    }

    @Override
    public String getEnvironmentName() {
        return setting("environmentName");
    }

    @Override
    public String getBuildEnvironment() {
        return setting("buildEnvironment");
    }

    @Override
    public String getBrand() {
        return setting("brand");
    }

    @Override
    public String getBrandName() {
        return setting("brandName");
    }

    @Override
    public String getConfigVersion() {
        return setting("configVersion");
    }

    /**
     * Returned as one unsplit string, unlike settingList, so any splitting is up to the caller.
     */
    @Override
    public String getSupportedLanguages() {
        return setting("supportedLanguages");
    }

    @Override
    public boolean isCrashlyticsEnabled() {
        return flag("crashlyticsEnabled");
    }

    @Override
    public String getMoEngageAppId() {
        return setting("moEngageAppId");
    }

    @Override
    public boolean isSecondaryDataCenterEnabled() {
        return flag("secondaryDataCenterEnabled");
    }

    /**
     * The default of getProperty covers an absent key only; a key present with a blank value also
     * yields empty after trim, so the two cases look alike. The volatile field is read once per
     * call, so getters called on either side of a reload can mix old and new values.
     */
    private String setting(String name) {
        return settings.getProperty(name, "").trim();
    }

    /**
     * Boolean.parseBoolean ignores case and returns false for anything but "true", so "TRUE" is
     * true and "on" is false.
     */
    private boolean flag(String name) {
        return Boolean.parseBoolean(setting(name));
    }

    /**
     * Static, and builds a fresh Properties object on each call; if it throws, reloadSettings
     * never reaches its assignments, so the previous settings and session id stay in place.
     */
    private static Properties load(Resources resources) {
        Properties properties = new Properties();
        // Reads through a UTF-8 reader instead of handing the stream to Properties.load, which
        // would decode it as ISO-8859-1, so non-Latin text in the file is kept; try-with-resources
        // closes the reader and the stream even when load throws.
        try (InputStream in = resources.openRawResource(R.raw.app_environment);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            properties.load(reader);
        } catch (IOException e) {
            // Wraps the checked IOException so the constructor and reloadSettings need no throws
            // clause; the cause is kept for diagnosis.
            throw new IllegalStateException("The environment settings cannot be read", e);
        }
        return properties;
    }
}
