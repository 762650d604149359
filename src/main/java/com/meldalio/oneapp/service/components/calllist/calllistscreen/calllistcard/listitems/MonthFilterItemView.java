package com.meldalio.oneapp.service.components.calllist.calllistscreen.calllistcard.listitems;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's dispatch(MonthFilterItemView).
 */
public class MonthFilterItemView {
}
