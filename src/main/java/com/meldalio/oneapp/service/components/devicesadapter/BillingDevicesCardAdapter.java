package com.meldalio.oneapp.service.components.devicesadapter;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's visit(BillingDevicesCardAdapter).
 */
public class BillingDevicesCardAdapter {
}
