package com.meldalio.oneapp.service.components.billseperatordetail;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's visit(BillSeparatorListFragment).
 */
public class BillSeparatorListFragment {
}
