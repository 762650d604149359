package com.meldalio.oneapp.service.components.manageservice.components.secondnumber.contactexception;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's handle(ContactExceptionFragment).
 */
public class ContactExceptionFragment {
}
