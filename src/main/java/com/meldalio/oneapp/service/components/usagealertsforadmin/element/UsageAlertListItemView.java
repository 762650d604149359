package com.meldalio.oneapp.service.components.usagealertsforadmin.element;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's handle(UsageAlertListItemView).
 */
public class UsageAlertListItemView {
}
