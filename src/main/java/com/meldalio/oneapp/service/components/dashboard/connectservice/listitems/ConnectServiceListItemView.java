package com.meldalio.oneapp.service.components.dashboard.connectservice.listitems;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's open(ConnectServiceListItemView).
 */
public class ConnectServiceListItemView {
}
