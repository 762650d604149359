package com.meldalio.oneapp.service.components.manageservice.components.managetimerules;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's render(ManageTimeRulesFragment).
 */
public class ManageTimeRulesFragment {
}
