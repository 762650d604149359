package com.meldalio.oneapp.auth.api.request;

/**
 * Body of the adminLogin/ call.
 */
public class AdminLoginRequest {
}
