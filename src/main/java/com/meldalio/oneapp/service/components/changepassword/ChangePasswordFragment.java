package com.meldalio.oneapp.service.components.changepassword;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's dispatch(ChangePasswordFragment).
 */
public class ChangePasswordFragment {
}
