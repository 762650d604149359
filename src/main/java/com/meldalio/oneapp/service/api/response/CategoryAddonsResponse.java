package com.meldalio.oneapp.service.api.response;

/**
 * The answer of GET v2/manageServices/product/{productId}/addons, GET
 * manageServices/product/{productId}/tvAddons.
 */
public class CategoryAddonsResponse {
}
