package com.meldalio.oneapp.service.components.manageservice.subscriptionstatuschangesuccess;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's visit(SubscriptionStatusChangeSuccessActivity).
 */
public class SubscriptionStatusChangeSuccessActivity {
}
