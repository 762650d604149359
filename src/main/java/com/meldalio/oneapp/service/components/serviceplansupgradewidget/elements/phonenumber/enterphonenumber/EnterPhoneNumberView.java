package com.meldalio.oneapp.service.components.serviceplansupgradewidget.elements.phonenumber.enterphonenumber;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's render(EnterPhoneNumberView).
 */
public class EnterPhoneNumberView {
}
