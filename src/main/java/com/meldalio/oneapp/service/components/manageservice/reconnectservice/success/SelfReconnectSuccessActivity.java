package com.meldalio.oneapp.service.components.manageservice.reconnectservice.success;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's render(SelfReconnectSuccessActivity).
 */
public class SelfReconnectSuccessActivity {
}
