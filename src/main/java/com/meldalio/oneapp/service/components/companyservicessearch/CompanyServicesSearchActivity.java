package com.meldalio.oneapp.service.components.companyservicessearch;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's dispatch(CompanyServicesSearchActivity).
 */
public class CompanyServicesSearchActivity {
}
