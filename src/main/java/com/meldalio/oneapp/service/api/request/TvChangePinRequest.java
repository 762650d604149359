package com.meldalio.oneapp.service.api.request;

/**
 * The body of PATCH manageServices/fixedTVProduct/{serviceId}/changePin.
 */
public class TvChangePinRequest {
}
