package com.meldalio.oneapp.service.data.entities.companyoverview;

/**
 * The answer of GET manageCompany/overview/pendingRequests/{companyId}, GET
 * manageCompany/overview/{companyId}, GET manageCompany/overview/usage/{companyId}, GET
 * manageCompany/overview/unpaidBills/{companyId}, GET
 * manageCompany/overview/ictServices/{serviceId}.
 */
public class CompanyOverview {
}
