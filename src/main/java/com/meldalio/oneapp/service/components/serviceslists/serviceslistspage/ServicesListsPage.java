package com.meldalio.oneapp.service.components.serviceslists.serviceslistspage;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's visit(ServicesListsPage).
 */
public class ServicesListsPage {
}
