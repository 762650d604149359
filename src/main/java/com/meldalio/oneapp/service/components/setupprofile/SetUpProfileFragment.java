package com.meldalio.oneapp.service.components.setupprofile;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's visit(SetUpProfileFragment).
 */
public class SetUpProfileFragment {
}
