package com.meldalio.oneapp.core.data.entity;

import java.io.Serializable;

/**
 * The description that goes with a price in an add-on's activation summary.
 */
public class PriceDescription implements Serializable {
}
