package com.meldalio.oneapp.service.components.actualspending;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's open(ActualSpendingActivity).
 */
public class ActualSpendingActivity {
}
