package com.meldalio.oneapp.service.components.manageservice.components.esimotp;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's render(EsimOtpFragment).
 */
public class EsimOtpFragment {
}
