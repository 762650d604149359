package com.meldalio.oneapp.service.components.calllist.calllistscreen.elements;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's handle(EmptyCallListItemView).
 */
public class EmptyCallListItemView {
}
