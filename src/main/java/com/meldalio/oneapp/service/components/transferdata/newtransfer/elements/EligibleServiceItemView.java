package com.meldalio.oneapp.service.components.transferdata.newtransfer.elements;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's open(EligibleServiceItemView).
 */
public class EligibleServiceItemView {
}
