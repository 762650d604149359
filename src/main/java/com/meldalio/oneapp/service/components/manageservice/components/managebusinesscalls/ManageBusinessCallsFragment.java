package com.meldalio.oneapp.service.components.manageservice.components.managebusinesscalls;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's visit(ManageBusinessCallsFragment).
 */
public class ManageBusinessCallsFragment {
}
