package com.meldalio.oneapp.service.components.manageservice.components.selfcarepage;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's render(SelfCarePageFragment).
 */
public class SelfCarePageFragment {
}
