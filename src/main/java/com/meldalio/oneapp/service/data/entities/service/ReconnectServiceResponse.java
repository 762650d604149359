package com.meldalio.oneapp.service.data.entities.service;

/**
 * The answer of POST manageServices/selfReconnect.
 */
public class ReconnectServiceResponse {
}
