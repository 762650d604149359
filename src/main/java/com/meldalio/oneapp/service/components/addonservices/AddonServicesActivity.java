package com.meldalio.oneapp.service.components.addonservices;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's visit(AddonServicesActivity).
 */
public class AddonServicesActivity {
}
