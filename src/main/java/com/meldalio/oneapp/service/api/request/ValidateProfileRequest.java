package com.meldalio.oneapp.service.api.request;

/**
 * The body of PATCH profiles/{id}/email.
 */
public class ValidateProfileRequest {
}
