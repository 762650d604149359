package com.meldalio.oneapp.service.components.manageservice.reconnectservice.failure;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's visit(SelfReconnectErrorActivity).
 */
public class SelfReconnectErrorActivity {
}
