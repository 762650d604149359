package com.meldalio.oneapp.service.api.response;

/**
 * The answer of GET manageCompany/detail/{relatedPartyId}.
 */
public class CompanyDetailResponse {
}
