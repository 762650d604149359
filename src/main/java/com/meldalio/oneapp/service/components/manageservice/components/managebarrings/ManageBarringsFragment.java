package com.meldalio.oneapp.service.components.manageservice.components.managebarrings;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's dispatch(ManageBarringsFragment).
 */
public class ManageBarringsFragment {
}
