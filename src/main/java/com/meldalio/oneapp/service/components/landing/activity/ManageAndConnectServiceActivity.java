package com.meldalio.oneapp.service.components.landing.activity;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's open(ManageAndConnectServiceActivity).
 */
public class ManageAndConnectServiceActivity {
}
