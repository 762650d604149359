package com.meldalio.oneapp.service.components.engagementcard;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's visit(EngagementCardActivity).
 */
public class EngagementCardActivity {
}
