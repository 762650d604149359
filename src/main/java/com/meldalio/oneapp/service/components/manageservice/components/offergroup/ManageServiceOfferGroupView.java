package com.meldalio.oneapp.service.components.manageservice.components.offergroup;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's visit(ManageServiceOfferGroupView).
 */
public class ManageServiceOfferGroupView {
}
