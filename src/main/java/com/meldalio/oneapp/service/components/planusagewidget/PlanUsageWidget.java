package com.meldalio.oneapp.service.components.planusagewidget;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's handle(PlanUsageWidget).
 */
public class PlanUsageWidget {
}
