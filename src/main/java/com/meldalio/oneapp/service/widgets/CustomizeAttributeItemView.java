package com.meldalio.oneapp.service.widgets;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's render(CustomizeAttributeItemView).
 */
public class CustomizeAttributeItemView {
}
