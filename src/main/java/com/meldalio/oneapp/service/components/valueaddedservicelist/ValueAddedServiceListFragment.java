package com.meldalio.oneapp.service.components.valueaddedservicelist;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's dispatch(ValueAddedServiceListFragment).
 */
public class ValueAddedServiceListFragment {
}
