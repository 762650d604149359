package com.meldalio.oneapp.bannerinterface;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.core.data.cms.ICampaignSettings;

import io.reactivex.Single;

/**
 * Banner and campaign data for other modules: the campaign parameters sent with campaign and
 * in-flight requests, and the paying-user mark.
 */
public interface IBannerDataManager {

    Single<JsonObject> getCampaignParameters(ICampaignSettings.CampaignSource source, TargetPage targetPage);

    Single<JsonObject> benefitCampaignParameters(String campaignId);

    void setIsPayingUser();

    /**
     * The page a campaign is requested for.
     */
    enum TargetPage {
        OVERVIEW
    }
}
