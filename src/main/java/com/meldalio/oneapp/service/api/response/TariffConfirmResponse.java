/*
 * Holds the confirm-order answer as a list of orders, each naming its offer and product and
 * carrying a completion with a success flag and an optional error message. Every nested type
 * implements Serializable, so the whole answer can travel as a serializable extra.
 */
package com.meldalio.oneapp.service.api.response;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of PATCH manageOffer/confirmOrder: each confirmed offer with its completion.
 */
public class TariffConfirmResponse implements Serializable {
    private List<Order> orders;

    public List<Order> getOrders() {
        return orders;
    }

    public static class Order implements Serializable {
        private String offerId;
        private String productId;
        private Completion completion;

        public String getOfferId() {
            return offerId;
        }

        public String getProductId() {
            return productId;
        }

        public Completion getCompletion() {
            return completion;
        }
    }

    /**
     * The success flag and error are read independently; nothing here requires an error to be
     * present when success is false.
     */
    public static class Completion implements Serializable {
        private boolean success;
        private Error error;

        public boolean isSuccess() {
            return success;
        }

        public Error getError() {
            return error;
        }
    }

    public static class Error implements Serializable {
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
