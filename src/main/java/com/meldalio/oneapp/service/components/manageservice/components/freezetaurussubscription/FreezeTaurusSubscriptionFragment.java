package com.meldalio.oneapp.service.components.manageservice.components.freezetaurussubscription;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's visit(FreezeTaurusSubscriptionFragment).
 */
public class FreezeTaurusSubscriptionFragment {
}
