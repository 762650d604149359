package com.meldalio.oneapp.service.api.response;

/**
 * The answer of POST manageServices/orders: the order placed and its state.
 */
public class ProductOrderResponse {

    private String id;

    private String state;

    public String getId() {
        return id;
    }

    public String getState() {
        return state;
    }
}
