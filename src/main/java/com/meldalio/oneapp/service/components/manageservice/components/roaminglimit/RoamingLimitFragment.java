package com.meldalio.oneapp.service.components.manageservice.components.roaminglimit;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's render(RoamingLimitFragment).
 */
public class RoamingLimitFragment {
}
