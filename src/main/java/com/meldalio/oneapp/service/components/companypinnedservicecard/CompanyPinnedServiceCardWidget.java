package com.meldalio.oneapp.service.components.companypinnedservicecard;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's handle(CompanyPinnedServiceCardWidget).
 */
public class CompanyPinnedServiceCardWidget {
}
