package com.meldalio.oneapp.service.api.response;

/**
 * The answer of PATCH profiles/{id}/email.
 */
public class ValidateProfileResponse {
}
