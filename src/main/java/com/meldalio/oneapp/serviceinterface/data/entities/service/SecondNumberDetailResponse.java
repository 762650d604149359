package com.meldalio.oneapp.serviceinterface.data.entities.service;

/**
 * The answer of GET manageServices/secondPhoneNumber/{productId}/details.
 */
public class SecondNumberDetailResponse {
}
