package com.meldalio.oneapp.authinterface.api.response;

/**
 * Answer of the sso call.
 */
public class SSOTokenResponse {
}
