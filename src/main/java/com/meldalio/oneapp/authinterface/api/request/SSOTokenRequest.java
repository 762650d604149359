package com.meldalio.oneapp.authinterface.api.request;

/**
 * Body of the sso call.
 */
public class SSOTokenRequest {
}
