package com.meldalio.oneapp.loyaltyinterface.data;

import java.io.Serializable;

/**
 * The loyalty side of an order's result, shown with the order's response.
 */
public class LoyaltyWrapper implements Serializable {
}
