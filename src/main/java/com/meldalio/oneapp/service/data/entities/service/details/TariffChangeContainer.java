package com.meldalio.oneapp.service.data.entities.service.details;

/**
 * The tariff-change part of a product, sent back as the body of POST manageOffer/fetchOfferDetails
 * with the flags of the request set.
 */
public class TariffChangeContainer {

    private boolean checkPersonalizedOffer;

    private boolean enableSaveConsent;

    private String currentTariffCustomize;

    public void setCheckPersonalizedOffer(boolean checkPersonalizedOffer) {
        this.checkPersonalizedOffer = checkPersonalizedOffer;
    }

    public void setEnableSaveConsent(boolean enableSaveConsent) {
        this.enableSaveConsent = enableSaveConsent;
    }

    public void setCurrentTariffCustomize(String currentTariffCustomize) {
        this.currentTariffCustomize = currentTariffCustomize;
    }
}
