package com.meldalio.oneapp.service.components.manageservice.components.admininfo.elements;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's visit(AdminInfoListItemView).
 */
public class AdminInfoListItemView {
}
