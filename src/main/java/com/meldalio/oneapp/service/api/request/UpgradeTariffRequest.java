package com.meldalio.oneapp.service.api.request;

import com.meldalio.oneapp.service.data.entities.tariffupgrade.Characteristic;

import java.util.List;

/**
 * The body of POST manageOffer/upgradeOffer: the number and service to change, the offer to change
 * to, and the chosen values of the offer's customizable attributes.
 */
public class UpgradeTariffRequest {

    private String number;

    private String offerId;

    private String serviceId;

    private List<Characteristic> characteristics;

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setCharacteristics(List<Characteristic> characteristics) {
        this.characteristics = characteristics;
    }
}
