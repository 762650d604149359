package com.meldalio.oneapp.service.components.addon.activateaddon;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's handle(ActivateAddonFragment).
 */
public class ActivateAddonFragment {
}
