package com.meldalio.oneapp.service.components.manageservice.components.managebusinesscalls.element.forwardingrules;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's handle(ForwardingRuleItem).
 */
public class ForwardingRuleItem {
}
