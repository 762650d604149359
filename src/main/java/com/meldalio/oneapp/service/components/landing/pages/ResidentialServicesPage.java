package com.meldalio.oneapp.service.components.landing.pages;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's visit(ResidentialServicesPage).
 */
public class ResidentialServicesPage {
}
