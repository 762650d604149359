package com.meldalio.oneapp.service.components.manageservice.components.multiring;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's render(MultiRingFragment).
 */
public class MultiRingFragment {
}
