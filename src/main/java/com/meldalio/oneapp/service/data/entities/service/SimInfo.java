package com.meldalio.oneapp.service.data.entities.service;

/**
 * The answer of POST manageServices/esimOrder, POST manageServices/simInformation.
 */
public class SimInfo {
}
