package com.meldalio.oneapp.service.components.balancedetails.elements;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's handle(TotalBalanceListItemView).
 */
public class TotalBalanceListItemView {
}
