package com.meldalio.oneapp.service.components.juvohistorycard;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's dispatch(JuvoHistoryCardAdapter).
 */
public class JuvoHistoryCardAdapter {
}
