package com.meldalio.oneapp.service.api.response;

/**
 * The body of PATCH manageServices/manageBusiness/{manageServiceId} and the answer of GET
 * manageServices/manageBusiness/{manageServiceId}/details, PATCH
 * manageServices/manageBusiness/{manageServiceId}.
 */
public class ManageBusinessCallDetailResponse {
}
