package com.meldalio.oneapp.service.components.juvohistorycard.listitems;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's handle(JuvoHistoryCardListItemView).
 */
public class JuvoHistoryCardListItemView {
}
