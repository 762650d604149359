package com.meldalio.oneapp.service.components.serviceoutage.success;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's handle(ServiceOutageSuccessActivity).
 */
public class ServiceOutageSuccessActivity {
}
