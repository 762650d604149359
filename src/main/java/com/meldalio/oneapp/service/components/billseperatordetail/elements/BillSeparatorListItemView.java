package com.meldalio.oneapp.service.components.billseperatordetail.elements;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's visit(BillSeparatorListItemView).
 */
public class BillSeparatorListItemView {
}
