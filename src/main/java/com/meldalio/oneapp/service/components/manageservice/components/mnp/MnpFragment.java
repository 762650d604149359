package com.meldalio.oneapp.service.components.manageservice.components.mnp;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's visit(MnpFragment).
 */
public class MnpFragment {
}
