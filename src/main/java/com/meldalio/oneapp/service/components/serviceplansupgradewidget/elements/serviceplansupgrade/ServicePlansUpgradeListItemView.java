package com.meldalio.oneapp.service.components.serviceplansupgradewidget.elements.serviceplansupgrade;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's dispatch(ServicePlansUpgradeListItemView).
 */
public class ServicePlansUpgradeListItemView {
}
