/*
 * Pairs one service of the profile, by its id and label, with one party that has access to it. All
 * three fields are final, set only by the constructor, and the getters return them unchanged.
 */
package com.meldalio.oneapp.service.data.entities.profile;

/**
 * A service of the profile and a party that has access to it.
 */
public class SharedService {
    private final String serviceId;
    private final String serviceLabel;
    private final RelatedParty relatedParty;

    public SharedService(String serviceId, String serviceLabel, RelatedParty relatedParty) {
        this.serviceId = serviceId;
        this.serviceLabel = serviceLabel;
        this.relatedParty = relatedParty;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceLabel() {
        return serviceLabel;
    }

    public RelatedParty getRelatedParty() {
        return relatedParty;
    }
}
