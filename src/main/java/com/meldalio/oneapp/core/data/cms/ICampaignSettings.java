package com.meldalio.oneapp.core.data.cms;

public interface ICampaignSettings {

    /**
     * Where campaign parameters are taken from.
     */
    enum CampaignSource {
        DPS
    }
}
