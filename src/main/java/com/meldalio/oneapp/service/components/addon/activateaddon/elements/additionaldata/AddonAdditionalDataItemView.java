package com.meldalio.oneapp.service.components.addon.activateaddon.elements.additionaldata;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's dispatch(AddonAdditionalDataItemView).
 */
public class AddonAdditionalDataItemView {
}
