package com.meldalio.oneapp.core.data.entity;

import java.io.Serializable;

/**
 * The price of an item paid for.
 */
public class Price implements Serializable {
}
