package com.meldalio.oneapp.service.components.serviceplansupgradewidget;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's open(ServicePlansUpgradeWidget).
 */
public class ServicePlansUpgradeWidget {
}
