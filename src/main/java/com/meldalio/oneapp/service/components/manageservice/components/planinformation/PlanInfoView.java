package com.meldalio.oneapp.service.components.manageservice.components.planinformation;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's open(PlanInfoView).
 */
public class PlanInfoView {
}
