package com.meldalio.oneapp.service.components.manageservice.components.fixedinterneterrorfeedback;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's render(FixedInternetErrorFeedbackActivity).
 */
public class FixedInternetErrorFeedbackActivity {
}
