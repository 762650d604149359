package com.meldalio.oneapp.service.api.response;

/**
 * The answer of GET manageCompany/{relatedPartyId}/services/{category}.
 */
public class CompanyServicesSearchResponse {
}
