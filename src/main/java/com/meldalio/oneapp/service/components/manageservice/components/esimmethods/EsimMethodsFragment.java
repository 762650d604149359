package com.meldalio.oneapp.service.components.manageservice.components.esimmethods;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's dispatch(EsimMethodsFragment).
 */
public class EsimMethodsFragment {
}
