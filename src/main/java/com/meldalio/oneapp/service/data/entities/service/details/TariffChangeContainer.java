package com.meldalio.oneapp.service.data.entities.service.details;

import com.meldalio.oneapp.service.data.entities.tariffupgrade.PartyInfo;

/**
 * The tariff-change part of a product, sent back as the body of POST manageOffer/fetchOfferDetails
 * with the flags of the request set.
 */
public class TariffChangeContainer implements java.io.Serializable {

    private boolean checkPersonalizedOffer;

    private boolean enableSaveConsent;

    private String currentTariffCustomize;

    private PartyInfo agreedByParty;

    /** The party agreeing to the change: the signed-in profile. */
    public void setAgreedByParty(PartyInfo agreedByParty) {
        this.agreedByParty = agreedByParty;
    }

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
