package com.meldalio.oneapp.serviceinterface.data.entities.service;

/**
 * A service of the user's profile (a mobile line, a fixed line, TV), as the support form names
 * the service a ticket is about.
 */
public interface IService {
}
