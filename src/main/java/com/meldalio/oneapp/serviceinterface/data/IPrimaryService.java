package com.meldalio.oneapp.serviceinterface.data;

/**
 * The user's primary service, which a payment screen shows.
 */
public interface IPrimaryService {
}
