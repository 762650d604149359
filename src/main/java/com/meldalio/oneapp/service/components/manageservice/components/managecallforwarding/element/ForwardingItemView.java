package com.meldalio.oneapp.service.components.manageservice.components.managecallforwarding.element;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's visit(ForwardingItemView).
 */
public class ForwardingItemView {
}
