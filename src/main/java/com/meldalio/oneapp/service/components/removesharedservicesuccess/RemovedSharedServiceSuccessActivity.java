package com.meldalio.oneapp.service.components.removesharedservicesuccess;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's handle(RemovedSharedServiceSuccessActivity).
 */
public class RemovedSharedServiceSuccessActivity {
}
