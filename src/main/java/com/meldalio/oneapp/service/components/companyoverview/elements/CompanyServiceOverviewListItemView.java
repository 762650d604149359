package com.meldalio.oneapp.service.components.companyoverview.elements;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's render(CompanyServiceOverviewListItemView).
 */
public class CompanyServiceOverviewListItemView {
}
