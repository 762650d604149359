package com.meldalio.oneapp.service.components.profilevalidate.validationsuccess;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's handle(ValidationSuccessActivity).
 */
public class ValidationSuccessActivity {
}
