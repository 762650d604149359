package com.meldalio.oneapp.service.api.response;

/**
 * The answer of GET manageServices/product/{productId}/addons, GET
 * v2/manageServices/product/{productId}/addons, GET manageServices/product/{productId}/addons/,
 * GET manageServices/product/{productId}/tvAddons.
 */
public class AddonsResponse {
}
