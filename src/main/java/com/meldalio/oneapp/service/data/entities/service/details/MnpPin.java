package com.meldalio.oneapp.service.data.entities.service.details;

/**
 * The body of POST manageService/otp/, PUT manageService/otp/ and the answer of POST
 * manageService/otp/, PUT manageService/otp/.
 */
public class MnpPin {
}
