package com.meldalio.oneapp.service.components.addon.activatespecialaddon;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's render(ActivateSpecialAddonFragment).
 */
public class ActivateSpecialAddonFragment {
}
