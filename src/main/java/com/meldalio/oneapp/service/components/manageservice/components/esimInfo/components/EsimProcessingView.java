package com.meldalio.oneapp.service.components.manageservice.components.esimInfo.components;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's render(EsimProcessingView).
 */
public class EsimProcessingView {
}
