package com.meldalio.oneapp.service.components.manageservice.components.esimswitch;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's dispatch(EsimSwitchFragment).
 */
public class EsimSwitchFragment {
}
