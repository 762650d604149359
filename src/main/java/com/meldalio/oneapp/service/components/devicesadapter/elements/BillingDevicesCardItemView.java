package com.meldalio.oneapp.service.components.devicesadapter.elements;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's render(BillingDevicesCardItemView).
 */
public class BillingDevicesCardItemView {
}
