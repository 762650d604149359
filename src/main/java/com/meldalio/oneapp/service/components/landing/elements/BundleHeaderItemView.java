package com.meldalio.oneapp.service.components.landing.elements;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's handle(BundleHeaderItemView).
 */
public class BundleHeaderItemView {
}
