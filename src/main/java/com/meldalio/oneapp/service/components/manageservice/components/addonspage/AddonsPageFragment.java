package com.meldalio.oneapp.service.components.manageservice.components.addonspage;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's visit(AddonsPageFragment).
 */
public class AddonsPageFragment {
}
