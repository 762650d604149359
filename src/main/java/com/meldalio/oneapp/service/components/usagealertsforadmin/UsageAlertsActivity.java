package com.meldalio.oneapp.service.components.usagealertsforadmin;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's visit(UsageAlertsActivity).
 */
public class UsageAlertsActivity {
}
