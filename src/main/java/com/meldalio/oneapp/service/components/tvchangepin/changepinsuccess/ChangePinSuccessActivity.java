package com.meldalio.oneapp.service.components.tvchangepin.changepinsuccess;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's handle(ChangePinSuccessActivity).
 */
public class ChangePinSuccessActivity {
}
