package com.meldalio.oneapp.service.api.response;

/**
 * The answer of GET addon/{addonId}/service.
 */
public class AddonServicesResponse {
}
