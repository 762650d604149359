package com.meldalio.oneapp.service.components.manageservice.components.manageshareddata.element;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's render(SharedWithServiceItemView).
 */
public class SharedWithServiceItemView {
}
