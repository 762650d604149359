package com.meldalio.oneapp.service.components.manageservice.components.admininfo;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's handle(AdminContactInfoFragment).
 */
public class AdminContactInfoFragment {
}
