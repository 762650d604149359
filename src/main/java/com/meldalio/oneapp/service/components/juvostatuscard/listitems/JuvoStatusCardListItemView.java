package com.meldalio.oneapp.service.components.juvostatuscard.listitems;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's handle(JuvoStatusCardListItemView).
 */
public class JuvoStatusCardListItemView {
}
