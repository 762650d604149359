package com.meldalio.oneapp.service.components.profilevalidate;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's render(ProfileValidateFragment).
 */
public class ProfileValidateFragment {
}
