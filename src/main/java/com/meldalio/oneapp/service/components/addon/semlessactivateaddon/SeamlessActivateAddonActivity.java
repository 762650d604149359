package com.meldalio.oneapp.service.components.addon.semlessactivateaddon;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's open(SeamlessActivateAddonActivity).
 */
public class SeamlessActivateAddonActivity {
}
