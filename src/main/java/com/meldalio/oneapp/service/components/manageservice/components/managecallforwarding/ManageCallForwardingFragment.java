package com.meldalio.oneapp.service.components.manageservice.components.managecallforwarding;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's render(ManageCallForwardingFragment).
 */
public class ManageCallForwardingFragment {
}
