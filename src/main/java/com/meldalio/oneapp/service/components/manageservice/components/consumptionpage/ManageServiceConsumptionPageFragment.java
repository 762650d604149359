package com.meldalio.oneapp.service.components.manageservice.components.consumptionpage;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's visit(ManageServiceConsumptionPageFragment).
 */
public class ManageServiceConsumptionPageFragment {
}
