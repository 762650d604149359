package com.meldalio.oneapp.service.components.digitalbanking;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's dispatch(DigitalBankingActivity).
 */
public class DigitalBankingActivity {
}
