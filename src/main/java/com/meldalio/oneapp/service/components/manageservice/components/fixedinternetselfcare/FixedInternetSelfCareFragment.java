package com.meldalio.oneapp.service.components.manageservice.components.fixedinternetselfcare;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's open(FixedInternetSelfCareFragment).
 */
public class FixedInternetSelfCareFragment {
}
