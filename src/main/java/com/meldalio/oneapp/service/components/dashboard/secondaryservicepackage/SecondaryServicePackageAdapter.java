package com.meldalio.oneapp.service.components.dashboard.secondaryservicepackage;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's open(SecondaryServicePackageAdapter).
 */
public class SecondaryServicePackageAdapter {
}
