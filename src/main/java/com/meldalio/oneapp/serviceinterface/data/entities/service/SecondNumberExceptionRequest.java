package com.meldalio.oneapp.serviceinterface.data.entities.service;

/**
 * The body of PATCH manageServices/secondPhoneNumber/{productId}.
 */
public class SecondNumberExceptionRequest {
}
