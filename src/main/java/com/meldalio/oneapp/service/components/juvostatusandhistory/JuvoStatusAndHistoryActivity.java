package com.meldalio.oneapp.service.components.juvostatusandhistory;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's open(JuvoStatusAndHistoryActivity).
 */
public class JuvoStatusAndHistoryActivity {
}
