package com.meldalio.oneapp.service.api.request;

/**
 * The body of PATCH manageCompany/{relatedPartyId}/manageableAssets/{serviceId}.
 */
public class CompanyPinServiceRequest {
}
