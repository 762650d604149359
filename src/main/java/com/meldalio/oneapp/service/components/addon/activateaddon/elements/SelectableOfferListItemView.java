package com.meldalio.oneapp.service.components.addon.activateaddon.elements;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's open(SelectableOfferListItemView).
 */
public class SelectableOfferListItemView {
}
