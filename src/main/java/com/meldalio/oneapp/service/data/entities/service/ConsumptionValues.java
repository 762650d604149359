package com.meldalio.oneapp.service.data.entities.service;

import java.io.Serializable;

/**
 * The consumption an add-on offer adds, shown with the offer on the activation screen.
 */
public class ConsumptionValues implements Serializable {
}
