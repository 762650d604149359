package com.meldalio.oneapp.service.api.response;

/**
 * The answer of GET manageServices/product/{serviceId}/simCard/{simId}/puk2Code, GET
 * manageServices/product/{serviceId}/simCard/{simId}/pukCode.
 */
public class PukCodeResponse {
}
