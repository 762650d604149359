package com.meldalio.oneapp.service.components.removesharedserviceerrorfeedback;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's visit(SharedServiceErrorFeedbackActivity).
 */
public class SharedServiceErrorFeedbackActivity {
}
