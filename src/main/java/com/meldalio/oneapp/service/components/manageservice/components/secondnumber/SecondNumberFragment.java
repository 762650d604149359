package com.meldalio.oneapp.service.components.manageservice.components.secondnumber;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's open(SecondNumberFragment).
 */
public class SecondNumberFragment {
}
