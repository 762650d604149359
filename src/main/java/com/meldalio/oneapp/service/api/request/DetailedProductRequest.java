package com.meldalio.oneapp.service.api.request;

/**
 * The body of POST manageServices/product/{id}/details/, POST
 * manageServices/fixedTVProduct/{id}/details/, POST
 * manageServices/v2/fixedTVProduct/{id}/details/, POST
 * manageServices/fixedInternetProduct/{id}/details/.
 */
public class DetailedProductRequest {
}
