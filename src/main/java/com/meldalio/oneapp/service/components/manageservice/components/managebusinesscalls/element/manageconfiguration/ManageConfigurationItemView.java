package com.meldalio.oneapp.service.components.manageservice.components.managebusinesscalls.element.manageconfiguration;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's open(ManageConfigurationItemView).
 */
public class ManageConfigurationItemView {
}
