package com.meldalio.oneapp.service.data.entities.service;

/**
 * The answer of GET manageServices/serviceOutage/{productId}.
 */
public class ServiceOutageDetail {
}
