package com.meldalio.oneapp.service.data.entities.tariffupgrade;

import java.util.List;

/**
 * A pending tariff order and the product offers it changes to; confirmed as it is read.
 */
public class Order {
    private String id;
    private List<ProductOffer> productOffers;

    public String getId() {
        return id;
    }

    public List<ProductOffer> getProductOffers() {
        return productOffers;
    }

    public static class ProductOffer {
        private String offerId;
        private String offerName;

        public String getOfferId() {
            return offerId;
        }

        public String getOfferName() {
            return offerName;
        }

        public void setOfferName(String offerName) {
            this.offerName = offerName;
        }
    }
}
