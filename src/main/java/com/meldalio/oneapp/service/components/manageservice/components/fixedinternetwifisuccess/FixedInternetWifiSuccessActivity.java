package com.meldalio.oneapp.service.components.manageservice.components.fixedinternetwifisuccess;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's handle(FixedInternetWifiSuccessActivity).
 */
public class FixedInternetWifiSuccessActivity {
}
