package com.meldalio.oneapp.service.components.calllist.calllistscreen.filterview;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's handle(CallListFilterFragment).
 */
public class CallListFilterFragment {
}
