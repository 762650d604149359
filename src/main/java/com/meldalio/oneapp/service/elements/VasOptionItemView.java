package com.meldalio.oneapp.service.elements;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's handle(VasOptionItemView).
 */
public class VasOptionItemView {
}
