package com.meldalio.oneapp.service.components.manageservice.components.consumptiongroup;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's open(ManageServiceConsumptionGroupView).
 */
public class ManageServiceConsumptionGroupView {
}
