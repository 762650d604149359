package com.meldalio.oneapp.service.components.manageservice.components.roaminglimit.pendingchange;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's dispatch(RoamingLimitChangePendingActivity).
 */
public class RoamingLimitChangePendingActivity {
}
