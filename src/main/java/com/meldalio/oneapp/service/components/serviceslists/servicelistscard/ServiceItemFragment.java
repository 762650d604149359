package com.meldalio.oneapp.service.components.serviceslists.servicelistscard;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's handle(ServiceItemFragment).
 */
public class ServiceItemFragment {
}
