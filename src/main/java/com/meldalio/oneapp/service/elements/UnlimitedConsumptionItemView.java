package com.meldalio.oneapp.service.elements;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's render(UnlimitedConsumptionItemView).
 */
public class UnlimitedConsumptionItemView {
}
