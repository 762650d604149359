package com.meldalio.oneapp.service.components.companyservicesoverviewcard;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's render(CompanyServicesOverviewCardWidget).
 */
public class CompanyServicesOverviewCardWidget {
}
