package com.meldalio.oneapp.cmsinterface;

import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import com.meldalio.oneapp.cms.data.entity.CmsConfig;
import com.meldalio.oneapp.cmsinterface.chat.ILiveChat;
import com.meldalio.oneapp.cmsinterface.cmsFormResponse.CmsFormResponse;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * CMS configuration, translations, the central CMS access token and the in-flight credential.
 */
public interface ICmsDataManager {

    boolean isRegistrationEnabled();

    boolean isInFlightEnabled();

    boolean hasInFlightUserName();

    Observable<Boolean> updateAppMetaConfigs(int latestVersion);

    void updateAppMetaConfigsFailed(Throwable e);

    Observable<String> loadCentralisedLoggingConfig();

    Single<String> updateCentralisedLoggingCmsConfig(long timestamp);

    /**
     * With reinit the fetched config is kept as the temp config until {@link #copyTempConfig()};
     * otherwise it replaces the stored config at once.
     */
    Single<CmsConfig> updateDiffCmsConfig(boolean reinit, Integer lastModified);

    void clearCmsConfigCache();

    void copyTempConfig();

    void loadStoredConfig();

    Completable updateTranslationDiffs(int translationVersion);

    boolean hasLandedWithPermission();

    boolean hasCentralAccessToken();

    void removeCentralAccessToken();

    void generateInFlightCredential();

    Single<Boolean> getInFlightCredential();

    boolean isInFlightCredentialExpired();

    IAuthSettings getAuthSettings();

    ILiveChat getLiveChat();

    IAnalyticsSettings getAnalyticsSettings();

    boolean isInFlightEligibleExpired();

    boolean isInFlightInEligibleExpired();

    boolean hasInFlightEligibility();

    void invalidateCmsAccessToken();

    /**
     * Emits the stored central access token, or a refreshed one when it is about to expire.
     */
    Maybe<String> getApiToken();

    void generateCentralAuthAndInflight(String acsToken, Long timeStamp);

    void logoutUser();

    boolean isInFlightEligible();

    void updateInFlightUserAttributes();

    Single<CmsFormResponse> loadCmsForm(String cmsFormName);
}
