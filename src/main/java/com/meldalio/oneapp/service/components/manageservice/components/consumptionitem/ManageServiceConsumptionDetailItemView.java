package com.meldalio.oneapp.service.components.manageservice.components.consumptionitem;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's render(ManageServiceConsumptionDetailItemView).
 */
public class ManageServiceConsumptionDetailItemView {
}
