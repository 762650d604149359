package com.meldalio.oneapp.service.components.dashboard.secondaryservice;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's open(SecondaryServiceAdapter).
 */
public class SecondaryServiceAdapter {
}
