package com.meldalio.oneapp.service.data.entities.service.details;

import com.meldalio.oneapp.service.api.response.OfferGroupsInfo;

/**
 * A group of a service's consumption (data, voice, SMS).
 */
public class ConsumptionGroup {

    public enum Type {
        DATA,
        VOICE,
        SMS;

        /** The offers of the same kind. */
        public OfferGroupsInfo.Type toOfferGroupsInfoType() {
            return OfferGroupsInfo.Type.valueOf(name());
        }
    }
}
