package com.meldalio.oneapp.service.components.manageservice.components.esimInfo.components;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's visit(EsimProvisionedView).
 */
public class EsimProvisionedView {
}
