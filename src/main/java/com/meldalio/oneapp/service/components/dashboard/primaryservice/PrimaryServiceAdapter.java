package com.meldalio.oneapp.service.components.dashboard.primaryservice;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's render(PrimaryServiceAdapter).
 */
public class PrimaryServiceAdapter {
}
