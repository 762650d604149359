package com.meldalio.oneapp.service.components.callcentreinfocard;

import app.resources.BenefitsServiceBuilder;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's handle(CallCentreInfoCardWidget), and
 * the field that CallCentreInfoCardMembersInjector sets.
 */
public class CallCentreInfoCardWidget {
    public BenefitsServiceBuilder mServiceBuilder;
}
