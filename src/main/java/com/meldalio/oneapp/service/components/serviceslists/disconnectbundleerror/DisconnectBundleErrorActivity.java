package com.meldalio.oneapp.service.components.serviceslists.disconnectbundleerror;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's render(DisconnectBundleErrorActivity).
 */
public class DisconnectBundleErrorActivity {
}
