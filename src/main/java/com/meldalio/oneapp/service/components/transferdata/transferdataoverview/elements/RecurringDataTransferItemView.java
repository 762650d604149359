package com.meldalio.oneapp.service.components.transferdata.transferdataoverview.elements;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's visit(RecurringDataTransferItemView).
 */
public class RecurringDataTransferItemView {
}
