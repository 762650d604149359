package com.meldalio.oneapp.service.components.balancedetails.elements;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's handle(BalanceDetailListItemView).
 */
public class BalanceDetailListItemView {
}
