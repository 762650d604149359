package com.meldalio.oneapp.service.components.serviceoutage;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's dispatch(ServiceOutageActivity).
 */
public class ServiceOutageActivity {
}
